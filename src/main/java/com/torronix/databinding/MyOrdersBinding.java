/*
 * Declares the binding for the my_orders layout. It holds final references to eight of the
 * layout's views and the MyOrdersVM variable, while a subclass implements setViewModel and the
 * actual binding of values. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.my_orders, using
 * DataBindingUtil's default component when none is passed.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torronix.R;
import com.torronix.horizontalcalendar.HorizontalCalendarView;
import com.torronix.views.myorders.MyOrdersVM;

public abstract class MyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPast;

  @NonNull
  public final RadioButton rbUpcoming;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final AppCompatTextView tvBookingsAre;

  @Bindable
  protected MyOrdersVM mViewModel;

  protected MyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalCalendarView calendarView, AppCompatImageView ivBack,
      NestedScrollView nsvScroll, RadioGroup radioGroup, RadioButton rbPast,
      RadioButton rbUpcoming, RecyclerView rvMyOrders, AppCompatTextView tvBookingsAre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.nsvScroll = nsvScroll;
    this.radioGroup = radioGroup;
    this.rbPast = rbPast;
    this.rbUpcoming = rbUpcoming;
    this.rvMyOrders = rvMyOrders;
    this.tvBookingsAre = tvBookingsAre;
  }

  public abstract void setViewModel(@Nullable MyOrdersVM ViewModel);

  @Nullable
  public MyOrdersVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both deprecated overloads take the component as a plain Object and pass it straight through.
    return ViewDataBinding.<MyOrdersBinding>inflateInternal(inflater, R.layout.my_orders, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyOrdersBinding>inflateInternal(inflater, R.layout.my_orders, null, false, component);
  }

  @NonNull
  public static MyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind for layout my_orders is cast to this type.
    return (MyOrdersBinding)bind(component, view, R.layout.my_orders);
  }
}
