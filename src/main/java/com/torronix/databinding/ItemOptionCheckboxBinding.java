/*
 * Gives typed access to the checkbox of the item_option_checkbox row and keeps the Option it
 * shows; a subclass sets that Option through setModel and getModel reads it back.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.models.Option;

/**
 * Holds the views of one R.layout.item_option_checkbox row; ItemOptionCheckboxBindingImpl binds an Option.
 */
public abstract class ItemOptionCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbContent;

  /**
   * Null until setModel runs, so getModel may return null.
   */
  @Bindable
  protected Option mModel;

  protected ItemOptionCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbContent = cbContent;
  }

  public abstract void setModel(@Nullable Option Model);

  @Nullable
  public Option getModel() {
    return mModel;
  }
}
