/*
 * Declares the five views of an item_booking row and a bindable BookingModel. The constructor only
 * stores the views, and setModel is abstract so the subclass can mark the row dirty and schedule a
 * rebind.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.models.bookingmodel.BookingModel;

/**
 * Holds the views of one R.layout.item_booking row; ItemBookingBindingImpl binds a BookingModel.
 */
public abstract class ItemBookingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvGotoLocation;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRoutePlan;

  /**
   * Null until setModel runs. getModel returns whatever was last set, including null.
   */
  @Bindable
  protected BookingModel mModel;

  /**
   * Receives the views in field order. llFull is the row's root LinearLayout, taken from slot 0 of
   * the bindings array.
   */
  protected ItemBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFull,
      TextView tvAccept,
      TextView tvGotoLocation,
      TextView tvReject,
      TextView tvRoutePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFull = llFull;
    this.tvAccept = tvAccept;
    this.tvGotoLocation = tvGotoLocation;
    this.tvReject = tvReject;
    this.tvRoutePlan = tvRoutePlan;
  }

  public abstract void setModel(@Nullable BookingModel Model);

  @Nullable
  public BookingModel getModel() {
    return mModel;
  }
}
