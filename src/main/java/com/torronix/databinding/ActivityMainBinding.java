/*
 * Exposes the main screen's drawer, header and menu text rows as final fields and keeps the
 * current MainVM in mViewModel. The subclass looks the views up and hands them to the constructor,
 * which forwards _localFieldCount to ViewDataBinding so it can size its table of observed fields.
 * setViewModel is left abstract so that the subclass can mark the model dirty and schedule a
 * rebind when it stores it.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torronix.MainVM;

/**
 * Holds the views of R.layout.activity_main: the drawer around the nav host and the side menu,
 * which ActivityMainBindingImpl binds to a MainVM.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView faq;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvBankDetails;

  @NonNull
  public final TextView tvBookings;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPayout;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvVehicles;

  @NonNull
  public final TextView tvWallet;

  @Bindable
  protected MainVM mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      TextView faq,
      LinearLayout llHeader,
      TextView tvBankDetails,
      TextView tvBookings,
      TextView tvEarning,
      TextView tvHome,
      TextView tvLogout,
      TextView tvNotifications,
      TextView tvPayout,
      TextView tvRating,
      TextView tvSettings,
      TextView tvSubscription,
      TextView tvVehicles,
      TextView tvWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.faq = faq;
    this.llHeader = llHeader;
    this.tvBankDetails = tvBankDetails;
    this.tvBookings = tvBookings;
    this.tvEarning = tvEarning;
    this.tvHome = tvHome;
    this.tvLogout = tvLogout;
    this.tvNotifications = tvNotifications;
    this.tvPayout = tvPayout;
    this.tvRating = tvRating;
    this.tvSettings = tvSettings;
    this.tvSubscription = tvSubscription;
    this.tvVehicles = tvVehicles;
    this.tvWallet = tvWallet;
  }

  /**
   * Storing the model through this method, rather than by writing mViewModel, is what gets the
   * views refreshed.
   */
  public abstract void setViewModel(@Nullable MainVM ViewModel);

  /**
   * Returns null until a model has been set, or after null was passed to setViewModel.
   */
  @Nullable
  public MainVM getViewModel() {
    return mViewModel;
  }
}
