/*
 * Gives typed access to the play / pause ImageView of the item_file row and keeps the file Content
 * it shows; a subclass sets that Content through setModel and getModel reads it back.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.models.bookingmodel.Content;

/**
 * Holds the views of one R.layout.item_file row; ItemFileBindingImpl binds a file Content.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayPause;

  /**
   * Null until setModel runs, so getModel may return null.
   */
  @Bindable
  protected Content mModel;

  protected ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayPause = ivPlayPause;
  }

  public abstract void setModel(@Nullable Content Model);

  @Nullable
  public Content getModel() {
    return mModel;
  }
}
