/*
 * Wraps the shimmer layout's LinearLayout root; bind only casts the root, since no child view is
 * bound.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for booking_shimmer, the placeholder row shown while home loads.
 */
public final class BookingShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BookingShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingShimmerBinding bind(@NonNull View rootView) {
    // Checked first because casting null succeeds and would leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BookingShimmerBinding((LinearLayout) rootView);
  }
}
