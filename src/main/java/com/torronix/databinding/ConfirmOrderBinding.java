/*
 * Declares the view references and view model slot for the confirm_order layout, plus the static
 * inflate and bind entry points that create its binding. Every factory funnels through
 * ViewDataBinding.inflateInternal or bind with R.layout.confirm_order, using the default
 * DataBindingComponent when none is given. A subclass fills the nine view fields through the
 * protected constructor and implements setViewModel.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torronix.R;
import com.torronix.views.confirmorder.ConfirmOrderVM;

/**
 * Binds the booking summary held in ConfirmOrderVM.data to confirm_order.
 */
public abstract class ConfirmOrderBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the views the subclass
   * mapped.
   */
  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDropCount;

  @NonNull
  public final TextView tvDropOff;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvRoutePlan;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected ConfirmOrderVM mViewModel;

  protected ConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUser,
      TextView tvCost,
      TextView tvDistance,
      TextView tvDropCount,
      TextView tvDropOff,
      TextView tvOrderNumber,
      TextView tvPickUp,
      TextView tvRoutePlan,
      TextView tvUserName) {
    // _localFieldCount is how many observable fields the subclass tracks; it goes straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.tvCost = tvCost;
    this.tvDistance = tvDistance;
    this.tvDropCount = tvDropCount;
    this.tvDropOff = tvDropOff;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPickUp = tvPickUp;
    this.tvRoutePlan = tvRoutePlan;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable ConfirmOrderVM ViewModel);

  @Nullable
  public ConfirmOrderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates confirm_order under root, attaching it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmOrderBinding>inflateInternal(inflater, R.layout.confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ConfirmOrderBinding>inflateInternal(inflater, R.layout.confirm_order, null, false, component);
  }

  @NonNull
  public static ConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for an already inflated view.
    return (ConfirmOrderBinding)bind(component, view, R.layout.confirm_order);
  }
}
