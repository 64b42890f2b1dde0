/*
 * Abstract data binding base for a vehicle item: it holds the row's container and fourteen text
 * views, plus the bound VehicleModel. Subclasses implement setModel and the binding passes. The
 * static inflate and bind methods create or attach the item_vehicle layout through
 * ViewDataBinding. Overloads without a component use DataBindingUtil's default component, and the
 * overloads that take one are deprecated.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torronix.R;
import com.torronix.models.VehicleModel;

public abstract class ItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVehicle;

  @NonNull
  public final TextView emailVerified;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDocs;

  @NonNull
  public final TextView tvDocsIs;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvVehicleBrand;

  @NonNull
  public final TextView tvVehicleBrandIs;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleModelIs;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvVehicleTypeIs;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearIs;

  /**
   * Marked bindable so changes can be notified under the model property; getModel returns null
   * until a model is set.
   */
  @Bindable
  protected VehicleModel mModel;

  protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVehicle, TextView emailVerified, TextView tvDefault, TextView tvDelete,
      TextView tvDocs, TextView tvDocsIs, TextView tvEdit, TextView tvVehicleBrand,
      TextView tvVehicleBrandIs, TextView tvVehicleModel, TextView tvVehicleModelIs,
      TextView tvVehicleType, TextView tvVehicleTypeIs, TextView tvYear, TextView tvYearIs) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVehicle = clVehicle;
    this.emailVerified = emailVerified;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvDocs = tvDocs;
    this.tvDocsIs = tvDocsIs;
    this.tvEdit = tvEdit;
    this.tvVehicleBrand = tvVehicleBrand;
    this.tvVehicleBrandIs = tvVehicleBrandIs;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleModelIs = tvVehicleModelIs;
    this.tvVehicleType = tvVehicleType;
    this.tvVehicleTypeIs = tvVehicleTypeIs;
    this.tvYear = tvYear;
    this.tvYearIs = tvYearIs;
  }

  public abstract void setModel(@Nullable VehicleModel model);

  @Nullable
  public VehicleModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same path the deprecated overload takes when given
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_vehicle into root when attachToRoot is true and
    // returns the binding typed to this class.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view under R.layout.item_vehicle is cast to this type.
    return (ItemVehicleBinding)bind(component, view, R.layout.item_vehicle);
  }
}
