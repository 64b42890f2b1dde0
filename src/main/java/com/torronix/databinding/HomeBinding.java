/*
 * Declares one public final field for each view the home layout exposes, plus a bindable HomeVM,
 * so the screen reaches its views directly. The constructor only stores the views it is given, in
 * parameter order. setViewModel is abstract so a subclass can store the model and rebind. The only
 * factory is bind, which turns an already inflated home layout into a binding through
 * ViewDataBinding and the default component.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ncorti.slidetoact.SlideToActView;
import com.torronix.R;
import com.torronix.views.home.HomeVM;

/**
 * Holds the views of R.layout.home; HomeBindingImpl binds them to a HomeVM.
 */
public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clBottom;

  @NonNull
  public final LinearLayout clDetails2;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clTrackBottom;

  @NonNull
  public final ConstraintLayout clYouAreOffline;

  /**
   * Despite its cv prefix this is an AppCompatImageView, so card view methods are not available on
   * it.
   */
  @NonNull
  public final AppCompatImageView cvCurrentLocation;

  @NonNull
  public final ShapeableImageView fab;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivMoon;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChatWithCustomer;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llEta;

  /**
   * llFilter is a ConstraintLayout, not a LinearLayout, so LinearLayout casts and layout
   * parameters do not apply to its children.
   */
  @NonNull
  public final ConstraintLayout llFilter;

  /**
   * navBar is an image view, so it takes images and click listeners rather than menu items.
   */
  @NonNull
  public final AppCompatImageView navBar;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final RecyclerView rvOrdersList;

  @NonNull
  public final RecyclerView rvStatus;

  /**
   * A SlideToActView from the slidetoact library. This class sets no listener on it, so whoever
   * uses the binding must attach the completion handling.
   */
  @NonNull
  public final SlideToActView slideView;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvEarnings;

  @NonNull
  public final TextView tvEta;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final AppCompatTextView tvRefOrder;

  @NonNull
  public final TextView tvRefOrderTitle;

  /**
   * tvSwipe is a LinearLayout, not a TextView, so setText cannot be called on it.
   */
  @NonNull
  public final LinearLayout tvSwipe;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvYouAreOffline;

  /**
   * Null until setViewModel is called with a model. getViewModel returns this field.
   */
  @Bindable
  protected HomeVM mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
   * view arguments must arrive in the same order as the fields they fill.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clBottom,
      LinearLayout clDetails2,
      ConstraintLayout clToolbar,
      ConstraintLayout clTrackBottom,
      ConstraintLayout clYouAreOffline,
      AppCompatImageView cvCurrentLocation,
      ShapeableImageView fab,
      AppCompatImageView ivArrow,
      AppCompatImageView ivBack,
      ShapeableImageView ivImage,
      AppCompatImageView ivMoon,
      LinearLayout llBack,
      LinearLayout llChatWithCustomer,
      LinearLayout llDetails,
      LinearLayout llEta,
      ConstraintLayout llFilter,
      AppCompatImageView navBar,
      NestedScrollView nsvHome,
      RecyclerView rvOrdersList,
      RecyclerView rvStatus,
      SlideToActView slideView,
      TabLayout tlTabs,
      ToggleButton toggleButton,
      AppCompatTextView tvDistance,
      AppCompatTextView tvEarnings,
      TextView tvEta,
      TextView tvFilter,
      TextView tvLocation,
      AppCompatTextView tvName,
      AppCompatTextView tvOrder,
      AppCompatTextView tvOrderId,
      TextView tvOrderTitle,
      AppCompatTextView tvRefOrder,
      TextView tvRefOrderTitle,
      LinearLayout tvSwipe,
      MaterialTextView tvTitle,
      MaterialTextView tvYouAreOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clDetails2 = clDetails2;
    this.clToolbar = clToolbar;
    this.clTrackBottom = clTrackBottom;
    this.clYouAreOffline = clYouAreOffline;
    this.cvCurrentLocation = cvCurrentLocation;
    this.fab = fab;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivMoon = ivMoon;
    this.llBack = llBack;
    this.llChatWithCustomer = llChatWithCustomer;
    this.llDetails = llDetails;
    this.llEta = llEta;
    this.llFilter = llFilter;
    this.navBar = navBar;
    this.nsvHome = nsvHome;
    this.rvOrdersList = rvOrdersList;
    this.rvStatus = rvStatus;
    this.slideView = slideView;
    this.tlTabs = tlTabs;
    this.toggleButton = toggleButton;
    this.tvDistance = tvDistance;
    this.tvEarnings = tvEarnings;
    this.tvEta = tvEta;
    this.tvFilter = tvFilter;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvOrderTitle = tvOrderTitle;
    this.tvRefOrder = tvRefOrder;
    this.tvRefOrderTitle = tvRefOrderTitle;
    this.tvSwipe = tvSwipe;
    this.tvTitle = tvTitle;
    this.tvYouAreOffline = tvYouAreOffline;
  }

  /**
   * Abstract so the subclass can store the model and trigger rebinding. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable HomeVM ViewModel);

  @Nullable
  public HomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View view) {
    // There is no inflate here, so the view must already be inflated from R.layout.home. The
    // result of ViewDataBinding.bind with the default component is cast to HomeBinding.
    return (HomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home);
  }
}
