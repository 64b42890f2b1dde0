/*
 * Gives typed access to the address and location text views of the item_route row and keeps the
 * Pickup they show; setModel, supplied by a subclass, stores the Pickup and getModel reads it
 * back.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.models.bookingmodel.Pickup;

/**
 * Holds the views of one R.layout.item_route row; ItemRouteBindingImpl binds a Pickup.
 */
public abstract class ItemRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocation;

  /**
   * Null until setModel runs, so getModel may return null.
   */
  @Bindable
  protected Pickup mModel;

  protected ItemRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress,
      TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
  }

  public abstract void setModel(@Nullable Pickup Model);

  @Nullable
  public Pickup getModel() {
    return mModel;
  }
}
