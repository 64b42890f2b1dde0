/*
 * Holds direct references to a passenger row's views, found by id in the inflated
 * item_passenger_layout. inflate creates the view tree and hands it to bind, which looks up three
 * child views and throws if any is absent. The root ConstraintLayout itself serves as
 * clNotification.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torronix.R;

public final class ItemPassengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ShapeableImageView ivUserOne;

  @NonNull
  public final AppCompatTextView tvOrderDetails;

  @NonNull
  public final View tvView;

  private ItemPassengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotification, @NonNull ShapeableImageView ivUserOne,
      @NonNull AppCompatTextView tvOrderDetails, @NonNull View tvView) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.ivUserOne = ivUserOne;
    this.tvOrderDetails = tvOrderDetails;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false; when attachToParent is true the root is
    // added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_passenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      // The root itself is used as clNotification, so getRoot() and clNotification return the same
      // view.
      ConstraintLayout clNotification = (ConstraintLayout) rootView;

      id = R.id.ivUserOne;
      ShapeableImageView ivUserOne = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOne == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      AppCompatTextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvView;
      View tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new ItemPassengerLayoutBinding((ConstraintLayout) rootView, clNotification, ivUserOne,
          tvOrderDetails, tvView);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
