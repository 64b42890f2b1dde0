/*
 * Declares the vehicle-document row binding: fifteen views fixed at construction and one bindable
 * DocumentsData slot, with setModel left to ItemDocumentVehicleBindingImpl. It has the same fields
 * as the upload page except for the certificate-name text. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.item_document_vehicle. Those
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torronix.R;
import com.torronix.dateedittext.DateEditText;
import com.torronix.views.uploaddocuments.DocumentsData;

/**
 * Holds the views of one R.layout.item_document_vehicle row; ItemDocumentVehicleBindingImpl binds a DocumentsData.
 */
public abstract class ItemDocumentVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImages;

  /**
   * Both date inputs are DateEditText views, while etNumber is an AppCompatEditText.
   */
  @NonNull
  public final DateEditText etExpiryDate;

  @NonNull
  public final DateEditText etIssueDate;

  @NonNull
  public final AppCompatEditText etNumber;

  /**
   * The two ShapeableImageView fields hold the front and back images, labelled by tvFront and
   * tvBack.
   */
  @NonNull
  public final ShapeableImageView ivBackSide;

  @NonNull
  public final ShapeableImageView ivFront;

  @NonNull
  public final AppCompatImageView ivStage1;

  @NonNull
  public final AppCompatImageView ivStage2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSubTitleStage1;

  @NonNull
  public final AppCompatTextView tvTitleStage1;

  @NonNull
  public final AppCompatTextView tvTitleStage2;

  /**
   * Stays null until setModel is called, so getModel can return null.
   */
  @Bindable
  protected DocumentsData mModel;

  /**
   * Stores each view argument in its same-named final field after the base constructor runs. The
   * argument order must match the order used by the implementing subclass.
   */
  protected ItemDocumentVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImages,
      DateEditText etExpiryDate,
      DateEditText etIssueDate,
      AppCompatEditText etNumber,
      ShapeableImageView ivBackSide,
      ShapeableImageView ivFront,
      AppCompatImageView ivStage1,
      AppCompatImageView ivStage2,
      TextView tvBack,
      TextView tvFront,
      AppCompatTextView tvSkip,
      AppCompatTextView tvSubTitle,
      AppCompatTextView tvSubTitleStage1,
      AppCompatTextView tvTitleStage1,
      AppCompatTextView tvTitleStage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImages = clImages;
    this.etExpiryDate = etExpiryDate;
    this.etIssueDate = etIssueDate;
    this.etNumber = etNumber;
    this.ivBackSide = ivBackSide;
    this.ivFront = ivFront;
    this.ivStage1 = ivStage1;
    this.ivStage2 = ivStage2;
    this.tvBack = tvBack;
    this.tvFront = tvFront;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleStage1 = tvSubTitleStage1;
    this.tvTitleStage1 = tvTitleStage1;
    this.tvTitleStage2 = tvTitleStage2;
  }

  public abstract void setModel(@Nullable DocumentsData Model);

  @Nullable
  public DocumentsData getModel() {
    return mModel;
  }

  /**
   * Passes root and attachToRoot through. With attachToRoot false, root supplies layout params
   * only and does not receive the view.
   */
  @NonNull
  public static ItemDocumentVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDocumentVehicleBinding>inflateInternal(inflater, R.layout.item_document_vehicle, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params apply until the view is added
   * somewhere.
   */
  @NonNull
  public static ItemDocumentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDocumentVehicleBinding>inflateInternal(inflater, R.layout.item_document_vehicle, null, false, component);
  }

  /**
   * Binds to a view that is already inflated. The cast assumes it came from
   * R.layout.item_document_vehicle.
   */
  @NonNull
  public static ItemDocumentVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocumentVehicleBinding)bind(component, view, R.layout.item_document_vehicle);
  }
}
