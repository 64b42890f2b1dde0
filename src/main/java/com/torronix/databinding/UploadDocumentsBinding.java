/*
 * Holds the upload_documents views as final fields (a button, an image view and a ViewPager2) plus
 * a bindable UploadDocumentsVM, and leaves setViewModel to UploadDocumentsBindingImpl. Every
 * inflate and bind overload leads to ViewDataBinding with R.layout.upload_documents. The default
 * component is used unless one is passed.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torronix.R;
import com.torronix.views.uploaddocuments.UploadDocumentsVM;

/**
 * Binds UploadDocumentsVM to upload_documents: back and next clicks, and one item_document_upload page per document.
 */
public abstract class UploadDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * getViewModel reads this field, and UploadDocumentsBindingImpl.setViewModel assigns it before
   * requesting a rebind.
   */
  @Bindable
  protected UploadDocumentsVM mViewModel;

  /**
   * The argument order is btnNext, ivBack, viewPager2, which UploadDocumentsBindingImpl fills from
   * slots 3, 1 and 2.
   */
  protected UploadDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext,
      AppCompatImageView ivBack,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.viewPager2 = viewPager2;
  }

  public abstract void setViewModel(@Nullable UploadDocumentsVM ViewModel);

  @Nullable
  public UploadDocumentsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UploadDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, as all non-deprecated overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<UploadDocumentsBinding>inflateInternal(inflater, R.layout.upload_documents, root, attachToRoot, component);
  }

  @NonNull
  public static UploadDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UploadDocumentsBinding>inflateInternal(inflater, R.layout.upload_documents, null, false, component);
  }

  @NonNull
  public static UploadDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UploadDocumentsBinding)bind(component, view, R.layout.upload_documents);
  }
}
