/*
 * Creates or wraps item_my_orders rows and keeps the BookingModel a row shows. The inflate methods
 * build a new row from R.layout.item_my_orders and bind wraps a row built earlier; either way the
 * constructor stores the five text views once in final fields. mModel changes only through
 * setModel, which a subclass supplies, and getModel reads it back, null until then.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torronix.R;
import com.torronix.models.bookingmodel.BookingModel;

/**
 * Shows one BookingModel row of my_orders; a click on the row goes to the model's item-click handler.
 */
public abstract class ItemMyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDropOff;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected BookingModel mModel;

  /**
   * All five arguments are TextViews, so the order drop-off, order title, pick-up, status, user
   * name must be kept; a swap compiles but fills the wrong fields.
   */
  protected ItemMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDropOff,
      TextView tvOrderTitle,
      TextView tvPickUp,
      TextView tvStatus,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDropOff = tvDropOff;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPickUp = tvPickUp;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  public abstract void setModel(@Nullable BookingModel Model);

  @Nullable
  public BookingModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root; root only supplies layout parameters
    // for the row's top view.
    return ViewDataBinding.<ItemMyOrdersBinding>inflateInternal(inflater, R.layout.item_my_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row comes back detached.
    return ViewDataBinding.<ItemMyOrdersBinding>inflateInternal(inflater, R.layout.item_my_orders, null, false, component);
  }

  @NonNull
  public static ItemMyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding by R.layout.item_my_orders, so view should be the top of a
    // row built from that layout.
    return (ItemMyOrdersBinding)bind(component, view, R.layout.item_my_orders);
  }
}
