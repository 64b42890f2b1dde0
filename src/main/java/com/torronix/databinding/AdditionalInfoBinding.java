/*
 * Wraps a layout whose only bound view is its LinearLayout root; inflate and bind both end in a
 * binding that holds just that root.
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
 * View binding for additional_info.
 */
public final class AdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdditionalInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout's own root; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalInfoBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdditionalInfoBinding((LinearLayout) rootView);
  }
}
