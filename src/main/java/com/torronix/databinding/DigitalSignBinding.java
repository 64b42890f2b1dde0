/*
 * Declares the public view fields of the digital_sign layout and two bindable values,
 * isSavedSignature and signature. Their setters are abstract so the subclass can mark them dirty
 * and schedule a rebind. inflate and bind both go through ViewDataBinding with
 * R.layout.digital_sign, using the default DataBindingComponent unless one is passed. The getters
 * only return the last values given to the setters.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torronix.R;

/**
 * Holds the views of digital_sign, the dialog that collects the proofs a drop needs;
 * DigitalSignBindingImpl shows the saved signature.
 */
public abstract class DigitalSignBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBarCode;

  @NonNull
  public final LinearLayout llDeliveryProof;

  @NonNull
  public final LinearLayout llESign;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView tvDeliveryProof;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvProof;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvScanBarCode;

  @NonNull
  public final TextView tvSign;

  /**
   * Written through setIsSavedSignature. Assigning the field directly skips the dirty flag and the
   * rebind that DigitalSignBindingImpl's setter performs, so the views would not change.
   */
  @Bindable
  protected boolean mIsSavedSignature;

  /**
   * May be null. DigitalSignBindingImpl hands this value to the image binding that shows the saved
   * signature.
   */
  @Bindable
  protected String mSignature;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * DigitalSignBindingImpl passes 0. The view arguments arrive in the same order as the fields
   * they fill.
   */
  protected DigitalSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue,
      Button btnScan,
      EditText etOtp1,
      EditText etOtp2,
      EditText etOtp3,
      EditText etOtp4,
      ImageView ivBack,
      LinearLayout llBarCode,
      LinearLayout llDeliveryProof,
      LinearLayout llESign,
      LinearLayout llOtp,
      EditText otp,
      TextView tvDeliveryProof,
      TextView tvOtp,
      TextView tvProof,
      TextView tvResendOtp,
      TextView tvScanBarCode,
      TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnScan = btnScan;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.ivBack = ivBack;
    this.llBarCode = llBarCode;
    this.llDeliveryProof = llDeliveryProof;
    this.llESign = llESign;
    this.llOtp = llOtp;
    this.otp = otp;
    this.tvDeliveryProof = tvDeliveryProof;
    this.tvOtp = tvOtp;
    this.tvProof = tvProof;
    this.tvResendOtp = tvResendOtp;
    this.tvScanBarCode = tvScanBarCode;
    this.tvSign = tvSign;
  }

  public abstract void setIsSavedSignature(boolean IsSavedSignature);

  public boolean getIsSavedSignature() {
    return mIsSavedSignature;
  }

  public abstract void setSignature(@Nullable String Signature);

  @Nullable
  public String getSignature() {
    return mSignature;
  }

  @NonNull
  public static DigitalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the process-wide default component. With attachToRoot true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalSignBinding>inflateInternal(inflater, R.layout.digital_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalSignBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses R.layout.digital_sign to build the concrete binding for view. The
    // cast holds only when view was inflated from that layout.
    return (DigitalSignBinding)bind(component, view, R.layout.digital_sign);
  }
}
