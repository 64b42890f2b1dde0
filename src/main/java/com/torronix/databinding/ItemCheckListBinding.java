/*
 * Declares the checklist row binding with one bindable Content slot. setModel is left to
 * ItemCheckListBindingImpl, and getModel returns whatever was last stored, or null before any
 * model is set.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.models.bookingmodel.Content;

/**
 * Holds the views of one R.layout.item_check_list row; ItemCheckListBindingImpl binds a checklist Content.
 */
public abstract class ItemCheckListBinding extends ViewDataBinding {
  @Bindable
  protected Content mModel;

  protected ItemCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable Content Model);

  @Nullable
  public Content getModel() {
    return mModel;
  }
}
