/*
 * Declares the bookings screen's back button and list as final fields and keeps the current
 * AllBookingsVM, which is written only through the abstract setViewModel. Each static entry point
 * funnels into ViewDataBinding: inflate calls inflateInternal with R.layout.all_bookings, and bind
 * attaches to an existing view. The overloads without a component pass DataBindingUtil's default
 * one.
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
import com.torronix.views.allbookings.AllBookingsVM;

/**
 * Binds AllBookingsVM to all_bookings: back click, the bookings list and the no-data text.
 */
public abstract class AllBookingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @Bindable
  protected AllBookingsVM mViewModel;

  protected AllBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack,
      RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvData = rvData;
  }

  public abstract void setViewModel(@Nullable AllBookingsVM ViewModel);

  @Nullable
  public AllBookingsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AllBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; root also supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllBookingsBinding>inflateInternal(inflater, R.layout.all_bookings, root, attachToRoot, component);
  }

  @NonNull
  public static AllBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root is not attached and gets no parent layout params.
    return ViewDataBinding.<AllBookingsBinding>inflateInternal(inflater, R.layout.all_bookings, null, false, component);
  }

  @NonNull
  public static AllBookingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllBookingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.all_bookings, so that the binding found for it is
    // this type.
    return (AllBookingsBinding)bind(component, view, R.layout.all_bookings);
  }
}
