/*
 * Holds the three text views of the item_subscription row and the SubscriptionModel shown in it.
 * It also offers static factories that either inflate that layout or bind a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_subscription, so the caller gets back an ItemSubscriptionBinding for that layout.
 * Callers then call setModel to fill the row.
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
import com.torronix.views.subscription.SubscriptionModel;

/**
 * Shows one SubscriptionModel plan row; a click on the row goes to the model's item-click handler.
 */
public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchased;

  /**
   * The last model passed to setModel, read by getModel and by the concrete binding when it
   * refreshes the texts or handles a click; null until a model is set.
   */
  @Bindable
  protected SubscriptionModel mModel;

  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvPrice,
      TextView tvPurchased) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPurchased = tvPurchased;
  }

  /**
   * In ItemSubscriptionBindingImpl, passing null empties the name and price texts and hides
   * tvPurchased rather than throwing.
   */
  public abstract void setModel(@Nullable SubscriptionModel Model);

  @Nullable
  public SubscriptionModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot false, root only supplies
    // layout parameters to the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_subscription instead of inflating a new one; the
    // cast assumes the binding found for that layout is an ItemSubscriptionBinding.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }
}
