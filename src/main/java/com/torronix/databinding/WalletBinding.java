/*
 * Holds typed references to the views of the wallet layout and the WalletVM variable, with static
 * helpers that inflate that layout or attach to a view that was already inflated. Every inflate
 * and bind overload ends in a ViewDataBinding call with R.layout.wallet. Overloads without a
 * component argument use whatever default DataBindingUtil holds. setViewModel is abstract, so how
 * a new model reaches the views is up to a subclass; getViewModel only returns the stored field.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torronix.R;
import com.torronix.views.wallet.WalletVM;

/**
 * Holds the views of R.layout.wallet; WalletBindingImpl binds them to a WalletVM.
 */
public abstract class WalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPayout;

  @NonNull
  public final AppCompatButton btnTopUp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCreditAmount;

  @NonNull
  public final AppCompatTextView tvHoldAmount;

  @NonNull
  public final AppCompatTextView tvWallet;

  @Bindable
  protected WalletVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * ten views are assigned once to final fields and stay fixed afterwards.
   */
  protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPayout,
      AppCompatButton btnTopUp,
      AppCompatImageView ivBack,
      AppCompatImageView ivImage,
      NestedScrollView nsvScroll,
      RecyclerView rvWallet,
      AppCompatTextView tvAmount,
      AppCompatTextView tvCreditAmount,
      AppCompatTextView tvHoldAmount,
      AppCompatTextView tvWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayout = btnPayout;
    this.btnTopUp = btnTopUp;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.nsvScroll = nsvScroll;
    this.rvWallet = rvWallet;
    this.tvAmount = tvAmount;
    this.tvCreditAmount = tvCreditAmount;
    this.tvHoldAmount = tvHoldAmount;
    this.tvWallet = tvWallet;
  }

  public abstract void setViewModel(@Nullable WalletVM ViewModel);

  @Nullable
  public WalletVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params and may be null.
    return ViewDataBinding.<WalletBinding>inflateInternal(inflater, R.layout.wallet, root, attachToRoot, component);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.<WalletBinding>inflateInternal(inflater, R.layout.wallet, null, false, component);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the wallet layout, because
    // ViewDataBinding selects the binding class from that layout id.
    return (WalletBinding)bind(component, view, R.layout.wallet);
  }
}
