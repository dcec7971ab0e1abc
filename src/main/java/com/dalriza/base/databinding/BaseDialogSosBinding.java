/*
 * Inflates or binds base_dialog_sos and carries the SosHelperUtil listener that the layout's two
 * buttons call. The listener sits in a protected field with a public getter, and only the subclass
 * that implements setClickEvent stores a new one. All inflate and bind overloads reach
 * ViewDataBinding with base_dialog_sos's id; they differ only in parent, attach flag and
 * component.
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
import com.dalriza.base.dialog.SosHelperUtil;

/**
 * Typed binding for the base_dialog_sos layout, whose two buttons call the clickEvent variable.
 */
public abstract class BaseDialogSosBinding extends ViewDataBinding {
  @Bindable
  protected SosHelperUtil.ClickEventListener mClickEvent;

  protected BaseDialogSosBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract, so storing the listener and rebinding the buttons belong to the concrete
   * binding.
   */
  public abstract void setClickEvent(@Nullable SosHelperUtil.ClickEventListener clickEvent);

  @Nullable
  public SosHelperUtil.ClickEventListener getClickEvent() {
    // Only reads the field; a null result means no listener has been set yet.
    return mClickEvent;
  }

  @NonNull
  public static BaseDialogSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<BaseDialogSosBinding>inflateInternal(inflater, R.layout.base_dialog_sos, parent, attachToParent, component);
  }

  @NonNull
  public static BaseDialogSosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the dialog root is returned unattached with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding
        .<BaseDialogSosBinding>inflateInternal(inflater, R.layout.base_dialog_sos, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_dialog_sos, or the cast
   * fails.
   */
  public static BaseDialogSosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogSosBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseDialogSosBinding)bind(component, view, R.layout.base_dialog_sos);
  }
}
