/*
 * Declares typed final fields for the sign-up views and a bindable SignUpVM slot, and leaves
 * setViewModel to a concrete subclass. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.sign_up. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Fields are assigned once, in the
 * constructor, from the views a subclass passes in.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.torronix.R;
import com.torronix.views.signup.SignUpVM;

/**
 * Holds the views of R.layout.sign_up; SignUpBindingImpl binds them to a SignUpVM.
 */
public abstract class SignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView ckOtpVerify;

  /**
   * The confirm-password text lives in this field; etConfirmPasswordLayout below is the matching
   * TextInputLayout.
   */
  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final TextInputLayout etConfirmPasswordLayout;

  /**
   * Despite its name this is a TextInputLayout, not an edit field; the email text itself is read
   * from etEmailId.
   */
  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final AppCompatEditText etEmailId;

  @NonNull
  public final TextInputLayout etEmailLayout;

  /**
   * The password text is here; etPasswordLayout is the matching TextInputLayout.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvCMS;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected SignUpVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass may register. The
   * view arguments must arrive in the order declared here.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSignUp,
      CountryCodePicker ccp,
      ImageView ckOtpVerify,
      AppCompatEditText etConfirmPassword,
      TextInputLayout etConfirmPasswordLayout,
      TextInputLayout etEmail,
      AppCompatEditText etEmailId,
      TextInputLayout etEmailLayout,
      AppCompatEditText etPassword,
      TextInputLayout etPasswordLayout,
      AppCompatImageView ivBack,
      ImageView ivLogo,
      LinearLayout llPhone,
      NestedScrollView nsv,
      RecyclerView rvCMS,
      AppCompatTextView tvDesc,
      TextView tvLink,
      AppCompatTextView tvSignIn,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.ckOtpVerify = ckOtpVerify;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordLayout = etConfirmPasswordLayout;
    this.etEmail = etEmail;
    this.etEmailId = etEmailId;
    this.etEmailLayout = etEmailLayout;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llPhone = llPhone;
    this.nsv = nsv;
    this.rvCMS = rvCMS;
    this.tvDesc = tvDesc;
    this.tvLink = tvLink;
    this.tvSignIn = tvSignIn;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the implementing subclass decides how the model is stored and when the rebind is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable SignUpVM ViewModel);

  @Nullable
  public SignUpVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight through, and inflateInternal attaches the inflated sign_up
   * view to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, null, false, component);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignUpBinding)bind(component, view, R.layout.sign_up);
  }
}
