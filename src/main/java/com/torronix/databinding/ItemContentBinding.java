/*
 * Declares the content row binding: a description text fixed at construction plus one bindable
 * Content slot. setModel is supplied by ItemContentBindingImpl, and getModel returns the last
 * stored Content or null.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.models.bookingmodel.Content;

/**
 * Holds the views of one R.layout.item_content row; ItemContentBindingImpl binds a Content.
 */
public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContentDesc;

  @Bindable
  protected Content mModel;

  protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContentDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContentDesc = tvContentDesc;
  }

  public abstract void setModel(@Nullable Content Model);

  @Nullable
  public Content getModel() {
    return mModel;
  }
}
