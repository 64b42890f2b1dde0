/*
 * Holds typed references to the five views of the top-up layout and to its LinearLayout root, so
 * callers reach them without repeated lookups. A caller gets an instance from inflate or from
 * bind. inflate inflates R.layout.dialog_top_up and then calls bind. bind can also be used on a
 * view that is already inflated. It checks every required view and fails with the missing view's
 * resource name.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.R;

/**
 * View binding for dialog_top_up, the amount sheet used for top up and payout.
 */
public final class DialogTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTopUp;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatTextView tvPaymentMethods;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final AppCompatButton btn;

  private DialogTopUpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTopUp,
      @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatTextView tvPaymentMethods,
      @NonNull RecyclerView rvCard,
      @NonNull AppCompatButton btn) {
    this.rootView = rootView;
    this.tvTopUp = tvTopUp;
    this.etAmount = etAmount;
    this.tvPaymentMethods = tvPaymentMethods;
    this.rvCard = rvCard;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand afterwards, so root is the new
    // LinearLayout rather than parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the result is checked, so breaking out of this
    // block leaves the first missing view's id there. For example, if tvTopUp is found but
    // etAmount is not, the message names etAmount and the last three views are never searched.
    missingId: {
      id = R.id.tvTopUp;
      AppCompatTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethods;
      AppCompatTextView tvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.rvCard;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when every child is found.
      return new DialogTopUpBinding((LinearLayout) rootView, tvTopUp, etAmount, tvPaymentMethods, rvCard, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
