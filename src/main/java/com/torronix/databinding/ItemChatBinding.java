/*
 * Declares the two message views of an item_chat row and a bindable ChatModel, leaving setModel
 * abstract for the subclass. The four inflate overloads and two bind overloads all reach
 * ViewDataBinding with R.layout.item_chat. The ones without a component argument pass the default
 * DataBindingComponent.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torronix.R;
import com.torronix.views.chat.ChatModel;

/**
 * Shows one ChatModel message: on the right when the driver sent it, on the left otherwise.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvSent;

  /**
   * Null until setModel is called. getModel returns the last model set.
   */
  @Bindable
  protected ChatModel mModel;

  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReceived,
      TextView tvSent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReceived = tvReceived;
    this.tvSent = tvSent;
  }

  public abstract void setModel(@Nullable ChatModel Model);

  @Nullable
  public ChatModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied and
    // the caller must attach the row itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.item_chat.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
