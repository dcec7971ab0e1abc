/*
 * Inflates or binds base_dialog_update, exposing three TextViews for the version code, publish
 * time and update log, plus a bindable UpdateVersionUtil listener for the cancel and update
 * buttons. The text views are fixed at construction, while the listener can change through the
 * abstract setClickEvent. Every inflate overload reaches inflateInternal and every bind overload
 * reaches ViewDataBinding.bind, all with base_dialog_update's id.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.dialog.UpdateVersionUtil;

/**
 * Typed binding for the base_dialog_update layout, exposing the version, publish time and
 * update log texts; its cancel and update buttons call the clickEvent variable.
 */
public abstract class BaseDialogUpdateBinding extends ViewDataBinding {
  /**
   * The three text fields are final and assigned once in the constructor, so callers set their
   * text directly on these views.
   */
  @NonNull
  public final TextView baseDialogUpdateAttachPublishTime;

  @NonNull
  public final TextView baseDialogUpdateContent;

  @NonNull
  public final TextView baseDialogUpdatePublishCode;

  @Bindable
  protected UpdateVersionUtil.ClickEventListener mClickEvent;

  /**
   * The three TextViews are matched by position, not by type, so their order here must match the
   * order the caller passes.
   */
  protected BaseDialogUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baseDialogUpdateAttachPublishTime,
      TextView baseDialogUpdateContent, TextView baseDialogUpdatePublishCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialogUpdateAttachPublishTime = baseDialogUpdateAttachPublishTime;
    this.baseDialogUpdateContent = baseDialogUpdateContent;
    this.baseDialogUpdatePublishCode = baseDialogUpdatePublishCode;
  }

  /**
   * Abstract, so how the stored listener reaches the two buttons is left to the concrete binding.
   */
  public abstract void setClickEvent(@Nullable UpdateVersionUtil.ClickEventListener clickEvent);

  @Nullable
  public UpdateVersionUtil.ClickEventListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both public inflate paths end here or in the parentless variant below, each naming the same
    // layout id.
    return ViewDataBinding
        .<BaseDialogUpdateBinding>inflateInternal(inflater, R.layout.base_dialog_update, parent, attachToParent, component);
  }

  @NonNull
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding
        .<BaseDialogUpdateBinding>inflateInternal(inflater, R.layout.base_dialog_update, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_dialog_update, or the cast
   * fails.
   */
  public static BaseDialogUpdateBinding bind(@NonNull View view) {
    // Binds with the default component; the view must already be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseDialogUpdateBinding)bind(component, view, R.layout.base_dialog_update);
  }
}
