/*
 * Gives the chat screen's layout a typed binding. The static inflate and bind methods create an
 * instance for the message_activity_chat_message layout or attach one to an existing view, and a
 * subclass fills the five view fields and handles setClickListener. The views are handed over once
 * through the constructor and never change. The click listener is the only bindable variable and
 * can be replaced or cleared at any time. Callers normally inflate first and then set the
 * listener, which is wired to the send control at the next rebind.
 */
package com.galnelor.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.message.R;
import com.galnelor.message.activity.MessageActivitySpecialChat;
import com.dalriza.base.view.TopToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MessageActivityChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout messageChatLlBottom;

  @NonNull
  public final RecyclerView messageChatMessageRlvSwiper;

  @NonNull
  public final SmartRefreshLayout messageChatMessageSrlSwiper;

  @NonNull
  public final EditText messageEtInput;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Kept here so getClickListener can return it; only setClickListener in the subclass writes it,
   * and it stays null until that call.
   */
  @Bindable
  protected MessageActivitySpecialChat.ClickEventListner mClickListener;

  /**
   * The views are assigned exactly as received, so the order of the arguments decides which view
   * lands in which field.
   */
  protected MessageActivityChatMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout messageChatLlBottom,
      RecyclerView messageChatMessageRlvSwiper, SmartRefreshLayout messageChatMessageSrlSwiper,
      EditText messageEtInput, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageChatLlBottom = messageChatLlBottom;
    this.messageChatMessageRlvSwiper = messageChatMessageRlvSwiper;
    this.messageChatMessageSrlSwiper = messageChatMessageSrlSwiper;
    this.messageEtInput = messageEtInput;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(
      @Nullable MessageActivitySpecialChat.ClickEventListner clickListener);

  @Nullable
  public MessageActivitySpecialChat.ClickEventListner getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, with root and attachToRoot meaning what they mean for
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageActivityChatMessageBinding>inflateInternal(inflater, R.layout.message_activity_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the returned root view is detached and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<MessageActivityChatMessageBinding>inflateInternal(inflater, R.layout.message_activity_chat_message, null, false, component);
  }

  public static MessageActivityChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivityChatMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of message_activity_chat_message.
    return (MessageActivityChatMessageBinding)bind(component, view, R.layout.message_activity_chat_message);
  }
}
