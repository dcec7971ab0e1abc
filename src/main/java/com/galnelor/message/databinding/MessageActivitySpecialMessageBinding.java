/*
 * Holds the three views of the leave-a-message session screen and offers the ways to obtain a
 * binding for message_activity_special_message. The inflate overloads inflate the layout and build
 * the binding in one step, with or without a parent, while bind wraps a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones that take one. The concrete binding comes from
 * DataBinderMapperImpl.getDataBinder, which requires the root's tag
 * "layout/message_activity_special_message_0".
 */
package com.galnelor.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.message.R;
import com.dalriza.base.view.TopToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for message_activity_special_message, the leave-a-message session list (留言): the
 * toolbar and a pull-to-refresh list.
 */
public abstract class MessageActivitySpecialMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageSessionRlvMessage;

  @NonNull
  public final SmartRefreshLayout messageSessionSrlMessage;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected MessageActivitySpecialMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView messageSessionRlvMessage, SmartRefreshLayout messageSessionSrlMessage, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageSessionRlvMessage = messageSessionRlvMessage;
    this.messageSessionSrlMessage = messageSessionSrlMessage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MessageActivitySpecialMessageBinding>inflateInternal(inflater, R.layout.message_activity_special_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<MessageActivitySpecialMessageBinding>inflateInternal(inflater, R.layout.message_activity_special_message, null, false, component);
  }

  public static MessageActivitySpecialMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivitySpecialMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds MessageActivitySpecialMessageBindingImpl for this
    // layout; a view with the wrong tag throws in DataBinderMapperImpl instead.
    return (MessageActivitySpecialMessageBinding)bind(component, view, R.layout.message_activity_special_message);
  }
}
