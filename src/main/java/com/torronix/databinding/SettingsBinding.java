/*
 * Holds the settings screen's back icon, menu rows, version text and language views as typed
 * fields, plus the SettingsVM read by the layout's expressions. Instances come from the static
 * factories, which inflate or bind R.layout.settings through ViewDataBinding. A concrete subclass
 * passes the views to the constructor in parameter order and implements setViewModel.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torronix.R;
import com.torronix.views.settings.SettingsVM;

/**
 * Binds SettingsVM to settings: the menu clicks, the chosen language and the refer-a-friend line.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as a LinearLayout rather than a text view, so only ViewGroup operations apply to it.
   */
  @NonNull
  public final LinearLayout tvChangeLanguage;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvDocuments;

  @NonNull
  public final AppCompatTextView tvNotifications;

  @NonNull
  public final AppCompatTextView tvRefer;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * A plain View, so only generic View properties such as visibility can be set through this
   * field.
   */
  @NonNull
  public final View vLang;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected SettingsVM mViewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack,
      LinearLayout tvChangeLanguage,
      AppCompatTextView tvChangePassword,
      AppCompatTextView tvContactUs,
      AppCompatTextView tvDeleteAccount,
      AppCompatTextView tvDocuments,
      AppCompatTextView tvNotifications,
      AppCompatTextView tvRefer,
      AppCompatTextView tvVersion,
      View vLang) {
    // The component, root and count of observed fields go to ViewDataBinding before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangePassword = tvChangePassword;
    this.tvContactUs = tvContactUs;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDocuments = tvDocuments;
    this.tvNotifications = tvNotifications;
    this.tvRefer = tvRefer;
    this.tvVersion = tvVersion;
    this.vLang = vLang;
  }

  /**
   * Each call replaces the model the layout reads; null is accepted.
   */
  public abstract void setViewModel(@Nullable SettingsVM ViewModel);

  @Nullable
  public SettingsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the screen is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parentless overload, but with the caller's component passed through.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, null, false, component);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from settings; the cast assumes the binding found for that
    // layout is a SettingsBinding.
    return (SettingsBinding)bind(component, view, R.layout.settings);
  }
}
