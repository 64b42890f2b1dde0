/*
 * Wraps the shimer_order root view, which must be a LinearLayout, and exposes no child views;
 * inflate creates the view and bind wraps one that already exists.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torronix.R;

/**
 * View binding for shimer_order, the placeholder row shown while my_orders loads.
 */
public final class ShimerOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimerOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. When
    // attachToParent is true the view is added here instead, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.shimer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimerOrderBinding bind(@NonNull View rootView) {
    // Explicit null check; a root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ShimerOrderBinding((LinearLayout) rootView);
  }
}
