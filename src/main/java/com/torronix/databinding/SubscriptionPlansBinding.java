/*
 * Exposes the back icon and plans list of subscription_plans as final fields and keeps a bindable
 * SubscriptionPlanVM for SubscriptionPlansBindingImpl to bind. Every inflate and bind overload
 * resolves through ViewDataBinding with R.layout.subscription_plans. When no component is passed,
 * the default one is used.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torronix.R;
import com.torronix.views.subscriptionplans.SubscriptionPlanVM;

/**
 * Binds SubscriptionPlanVM to subscription_plans: back click and the plans list.
 */
public abstract class SubscriptionPlansBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * getViewModel reads this field, and SubscriptionPlansBindingImpl.setViewModel writes it before
   * scheduling a rebind.
   */
  @Bindable
  protected SubscriptionPlanVM mViewModel;

  /**
   * Only two views are handed in; SubscriptionPlansBindingImpl keeps the root LinearLayout itself.
   */
  protected SubscriptionPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack,
      RecyclerView rvPlans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvPlans = rvPlans;
  }

  public abstract void setViewModel(@Nullable SubscriptionPlanVM ViewModel);

  @Nullable
  public SubscriptionPlanVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, as the other non-deprecated overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<SubscriptionPlansBinding>inflateInternal(inflater, R.layout.subscription_plans, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionPlansBinding>inflateInternal(inflater, R.layout.subscription_plans, null, false, component);
  }

  @NonNull
  public static SubscriptionPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscriptionPlansBinding)bind(component, view, R.layout.subscription_plans);
  }
}
