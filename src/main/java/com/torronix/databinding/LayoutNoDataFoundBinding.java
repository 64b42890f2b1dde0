/*
 * Holds the isVisible flag for the layout_no_data_found message; a subclass implements
 * setIsVisible to store it and rebind.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The no-data message included by wallet; shown while isVisible is true.
 */
public abstract class LayoutNoDataFoundBinding extends ViewDataBinding {
  /**
   * A primitive, so it reads false until setIsVisible is called.
   */
  @Bindable
  protected boolean mIsVisible;

  protected LayoutNoDataFoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(boolean IsVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }
}
