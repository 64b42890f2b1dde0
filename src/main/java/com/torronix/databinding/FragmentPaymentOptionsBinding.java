/*
 * Holds typed references to the three views of fragment_payment_options under a CoordinatorLayout
 * root. inflate inflates the layout detached, adds it to parent only when asked, and hands it to
 * bind. bind looks up clMainLayout, rbCard and btnPayment in that order and stops at the first one
 * that is absent.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.R;

/**
 * View binding for fragment_payment_options; clMainLayout is the bottom sheet.
 */
public final class FragmentPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout clMainLayout;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final AppCompatButton btnPayment;

  private FragmentPaymentOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout clMainLayout,
      @NonNull RadioButton rbCard,
      @NonNull AppCompatButton btnPayment) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.rbCard = rbCard;
    this.btnPayment = btnPayment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated CoordinatorLayout. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clMainLayout;
      LinearLayout clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.rbCard;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      AppCompatButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentPaymentOptionsBinding((CoordinatorLayout) rootView, clMainLayout, rbCard, btnPayment);
    }
    // id still holds the view that broke out of the block, so the exception names it by its full
    // resource name. For example, a layout without rbCard reports rbCard, and btnPayment is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
