/*
 * Gives typed access to the two views of the message_item_special_head_view layout and creates
 * bindings for it. The inflate methods inflate the layout, optionally under a parent. The bind
 * methods attach to a view that was already inflated from it. The variants without a component
 * pass DataBindingUtil's default component to the deprecated variants that take one, and those
 * hand this layout's id to ViewDataBinding.
 */
package com.galnelor.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnelor.message.R;
import com.dalriza.base.view.PileAvertView;

/**
 * Binding for message_item_special_head_view, the header of the push record list: the unread
 * count and the senders' avatars.
 */
public abstract class MessageItemSpecialHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final PileAvertView messageItemPileView;

  @NonNull
  public final TextView messageItemTvUnReadMsgCount;

  /**
   * Only subclasses construct it. Both view fields are final and set here, so each binding stays
   * tied to the one view tree it was built from.
   */
  protected MessageItemSpecialHeadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PileAvertView messageItemPileView, TextView messageItemTvUnReadMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageItemPileView = messageItemPileView;
    this.messageItemTvUnReadMsgCount = messageItemTvUnReadMsgCount;
  }

  @NonNull
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the header is not added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageItemSpecialHeadViewBinding>inflateInternal(inflater, R.layout.message_item_special_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload it calls passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageItemSpecialHeadViewBinding>inflateInternal(inflater, R.layout.message_item_special_head_view, null, false, component);
  }

  public static MessageItemSpecialHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemSpecialHeadViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from message_item_special_head_view. The
    // layout id goes along so the binder mapper can choose the binding class for that layout.
    return (MessageItemSpecialHeadViewBinding)bind(component, view, R.layout.message_item_special_head_view);
  }
}
