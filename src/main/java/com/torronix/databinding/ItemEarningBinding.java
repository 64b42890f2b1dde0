/*
 * Creates or wraps item_earning rows and keeps the EarningsData a row shows. The inflate methods
 * build a new view tree from R.layout.item_earning, and bind wraps a tree built earlier; either
 * way the constructor stores each view once in a final field. mModel changes only through
 * setModel, which a subclass supplies, and getModel reads it back.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torronix.R;
import com.torronix.models.EarningsData;

/**
 * Holds the views of one R.layout.item_earning row; ItemEarningBindingImpl binds an EarningsData.
 */
public abstract class ItemEarningBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final LinearLayout llAmounts;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final AppCompatTextView tvDriverReviews;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvUserID;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected EarningsData mModel;

  protected ItemEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivUser,
      LinearLayout llAmounts,
      LinearLayout llTags,
      TextView tvCost,
      AppCompatTextView tvDriverReviews,
      AppCompatTextView tvOrder,
      TextView tvReceived,
      TextView tvUserID,
      TextView tvUserName) {
    // The nine view arguments must come in the declared order: several share a type, so a swap
    // would still compile but fill the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.llAmounts = llAmounts;
    this.llTags = llTags;
    this.tvCost = tvCost;
    this.tvDriverReviews = tvDriverReviews;
    this.tvOrder = tvOrder;
    this.tvReceived = tvReceived;
    this.tvUserID = tvUserID;
    this.tvUserName = tvUserName;
  }

  public abstract void setModel(@Nullable EarningsData Model);

  @Nullable
  public EarningsData getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters for the row's top view.
    return ViewDataBinding.<ItemEarningBinding>inflateInternal(inflater, R.layout.item_earning, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row comes back detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemEarningBinding>inflateInternal(inflater, R.layout.item_earning, null, false, component);
  }

  @NonNull
  public static ItemEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding by R.layout.item_earning, so view should be the top of a row
    // built from that layout.
    return (ItemEarningBinding)bind(component, view, R.layout.item_earning);
  }
}
