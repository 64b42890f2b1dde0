/*
 * Holds typed references to the views of the vehicle_info layout and the VehicleInfoVM variable,
 * and offers static entry points that either inflate that layout or attach to a view that was
 * already inflated. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.vehicle_info. The overloads without a component argument pass whatever default
 * DataBindingUtil holds, which may be null. setViewModel is abstract, so the subclass decides how
 * a new model reaches the views; getViewModel only returns the stored field.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torronix.R;
import com.torronix.views.vehicleinfo.VehicleInfoVM;

/**
 * Binds VehicleInfoVM to vehicle_info: the vehicle form (two-way), its category spinner, documents list and image.
 */
public abstract class VehicleInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final AppCompatAutoCompleteTextView etBrand;

  @NonNull
  public final AppCompatEditText etCapacity;

  @NonNull
  public final AppCompatEditText etColor;

  @NonNull
  public final AppCompatEditText etModel;

  @NonNull
  public final AppCompatEditText etRegNo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivVehicle;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final AppCompatSpinner spVehicleType;

  @Bindable
  protected VehicleInfoVM mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the table of observed
   * fields. Each view is assigned once to a final field, so these references stay fixed for the
   * life of the binding.
   */
  protected VehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btNext,
      AppCompatAutoCompleteTextView etBrand,
      AppCompatEditText etCapacity,
      AppCompatEditText etColor,
      AppCompatEditText etModel,
      AppCompatEditText etRegNo,
      AppCompatImageView ivBack,
      AppCompatImageView ivVehicle,
      RecyclerView rvDocs,
      AppCompatSpinner spVehicleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.etBrand = etBrand;
    this.etCapacity = etCapacity;
    this.etColor = etColor;
    this.etModel = etModel;
    this.etRegNo = etRegNo;
    this.ivBack = ivBack;
    this.ivVehicle = ivVehicle;
    this.rvDocs = rvDocs;
    this.spVehicleType = spVehicleType;
  }

  public abstract void setViewModel(@Nullable VehicleInfoVM ViewModel);

  @Nullable
  public VehicleInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply a
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. When it is true, the inflated view is added to
    // root. When it is false, root only supplies layout params and may be null.
    return ViewDataBinding.<VehicleInfoBinding>inflateInternal(inflater, R.layout.vehicle_info, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The root view comes back detached and
    // without parent layout params.
    return ViewDataBinding.<VehicleInfoBinding>inflateInternal(inflater, R.layout.vehicle_info, null, false, component);
  }

  @NonNull
  public static VehicleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from vehicle_info, because ViewDataBinding
    // picks the binding class from that layout id.
    return (VehicleInfoBinding)bind(component, view, R.layout.vehicle_info);
  }
}
