/*
 * Keeps the DummyModel one item_status row shows; setModel, supplied by a subclass, stores it and
 * getModel reads it back, null until then.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torronix.recycleradapter.DummyModel;

/**
 * Holds the views of one R.layout.item_status row; ItemStatusBindingImpl binds a DummyModel.
 */
public abstract class ItemStatusBinding extends ViewDataBinding {
  @Bindable
  protected DummyModel mModel;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DummyModel Model);

  @Nullable
  public DummyModel getModel() {
    return mModel;
  }
}
