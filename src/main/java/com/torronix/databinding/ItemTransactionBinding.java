/*
 * Holds the amount and description text views of the item_transaction row and the TransactionData
 * shown in it. It also offers static factories that inflate that layout or bind a view already
 * inflated from it. Every factory passes R.layout.item_transaction to
 * ViewDataBinding.inflateInternal or bind. Callers then call setModel to fill the row.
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
import com.torronix.views.wallet.TransactionData;

/**
 * Shows one wallet TransactionData row; a click on the row goes to the model's item-click handler.
 */
public abstract class ItemTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  /**
   * The last model passed to setModel, read by getModel and by the concrete binding when it
   * refreshes the texts or handles a click; null until a model is set.
   */
  @Bindable
  protected TransactionData mModel;

  protected ItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
  }

  /**
   * In ItemTransactionBindingImpl, passing null sets both texts to null rather than throwing.
   */
  public abstract void setModel(@Nullable TransactionData Model);

  @Nullable
  public TransactionData getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_transaction, null, false, component);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_transaction; the cast assumes the binding found for
    // that layout is an ItemTransactionBinding.
    return (ItemTransactionBinding)bind(component, view, R.layout.item_transaction);
  }
}
