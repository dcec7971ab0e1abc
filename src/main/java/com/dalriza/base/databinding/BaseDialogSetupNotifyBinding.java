/*
 * Inflates or binds base_dialog_setup_notify and holds one bindable variable, the SetupMessageUtil
 * listener that the layout's two buttons call. The getter reads a protected field, so outside code
 * changes the listener only through setClickEvent, which a subclass implements. Every inflate and
 * bind overload reaches ViewDataBinding with this layout's id, differing only in parent, attach
 * flag and component.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.dialog.SetupMessageUtil;

/**
 * Typed binding for the base_dialog_setup_notify layout, whose two buttons call the clickEvent
 * variable.
 */
public abstract class BaseDialogSetupNotifyBinding extends ViewDataBinding {
  @Bindable
  protected SetupMessageUtil.ClickEventListener mClickEvent;

  protected BaseDialogSetupNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here, so how a new listener reaches the buttons is decided by the concrete binding.
   */
  public abstract void setClickEvent(@Nullable SetupMessageUtil.ClickEventListener clickEvent);

  @Nullable
  public SetupMessageUtil.ClickEventListener getClickEvent() {
    // Returns the last stored listener, or null if none was set; reading it has no side effects.
    return mClickEvent;
  }

  @NonNull
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<BaseDialogSetupNotifyBinding>inflateInternal(inflater, R.layout.base_dialog_setup_notify, parent, attachToParent, component);
  }

  @NonNull
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: null parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding
        .<BaseDialogSetupNotifyBinding>inflateInternal(inflater, R.layout.base_dialog_setup_notify, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_dialog_setup_notify, or the cast
   * fails.
   */
  public static BaseDialogSetupNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogSetupNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseDialogSetupNotifyBinding)bind(component, view, R.layout.base_dialog_setup_notify);
  }
}
