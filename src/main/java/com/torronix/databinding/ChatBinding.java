/*
 * Declares the chat screen's message box, the back, profile and send images, the message list and
 * two text views as final fields, and keeps the current ChatVM for getViewModel. The static
 * inflate and bind methods are the entry points. Each either inflates R.layout.chat or attaches to
 * an existing view through ViewDataBinding, passing a given component or DataBindingUtil's
 * default. The concrete binding this yields then fills these fields through the constructor.
 */
package com.torronix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torronix.R;
import com.torronix.views.chat.ChatVM;

/**
 * Binds ChatVM to chat: back and send clicks, the typed message (two-way) and the messages list.
 */
public abstract class ChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatTextView tvJobIs;

  @NonNull
  public final AppCompatTextView tvPhone;

  @Bindable
  protected ChatVM mViewModel;

  protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etMessage,
      AppCompatImageView ivBack,
      AppCompatImageView ivProfile,
      AppCompatImageView ivSend,
      RecyclerView rvChat,
      AppCompatTextView tvJobIs,
      AppCompatTextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.ivSend = ivSend;
    this.rvChat = rvChat;
    this.tvJobIs = tvJobIs;
    this.tvPhone = tvPhone;
  }

  /**
   * Abstract so that the subclass can store the model and schedule the view refresh together.
   */
  public abstract void setViewModel(@Nullable ChatVM ViewModel);

  @Nullable
  public ChatVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated chat
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.chat, root, attachToRoot, component);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given parent layout params.
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.chat, null, false, component);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.chat, whose binding class is this one.
    return (ChatBinding)bind(component, view, R.layout.chat);
  }
}
