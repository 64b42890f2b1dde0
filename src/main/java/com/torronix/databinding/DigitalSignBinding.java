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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.R;

/**
 * View binding for digital_sign, the dialog that collects the proofs a drop needs.
 */
public final class DigitalSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private DigitalSignBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue,
      @NonNull Button btnScan,
      @NonNull EditText etOtp1,
      @NonNull EditText etOtp2,
      @NonNull EditText etOtp3,
      @NonNull EditText etOtp4,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llBarCode,
      @NonNull LinearLayout llDeliveryProof,
      @NonNull LinearLayout llESign,
      @NonNull LinearLayout llOtp,
      @NonNull EditText otp,
      @NonNull TextView tvDeliveryProof,
      @NonNull TextView tvOtp,
      @NonNull TextView tvProof,
      @NonNull TextView tvResendOtp,
      @NonNull TextView tvScanBarCode,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.digital_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.etOtp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.etOtp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.etOtp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.etOtp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBarCode;
      LinearLayout llBarCode = ViewBindings.findChildViewById(rootView, id);
      if (llBarCode == null) {
        break missingId;
      }

      id = R.id.llDeliveryProof;
      LinearLayout llDeliveryProof = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryProof == null) {
        break missingId;
      }

      id = R.id.llESign;
      LinearLayout llESign = ViewBindings.findChildViewById(rootView, id);
      if (llESign == null) {
        break missingId;
      }

      id = R.id.llOtp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.tvDeliveryProof;
      TextView tvDeliveryProof = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryProof == null) {
        break missingId;
      }

      id = R.id.tvOtp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tvProof;
      TextView tvProof = ViewBindings.findChildViewById(rootView, id);
      if (tvProof == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvScanBarCode;
      TextView tvScanBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBarCode == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new DigitalSignBinding((LinearLayout) rootView, btnContinue, btnScan, etOtp1, etOtp2, etOtp3, etOtp4, ivBack, llBarCode, llDeliveryProof, llESign, llOtp, otp, tvDeliveryProof, tvOtp, tvProof, tvResendOtp, tvScanBarCode, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
