/*
 * Declares the CMS row binding: a check image and a link text, held as final fields fixed at
 * construction, plus one bindable CMS slot. setModel belongs to ItemCmsBindingImpl, and getModel
 * returns the last stored CMS or null.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.models.CMS;

/**
 * Holds the views of one R.layout.item_cms row; ItemCmsBindingImpl binds a CMS.
 */
public abstract class ItemCmsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvLink;

  @Bindable
  protected CMS mModel;

  protected ItemCmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckBox,
      TextView tvLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.tvLink = tvLink;
  }

  public abstract void setModel(@Nullable CMS Model);

  @Nullable
  public CMS getModel() {
    return mModel;
  }
}
