/*
 * Inflates or binds base_dialog_selector_calendar without exposing any child view, so callers get
 * only the root and what ViewDataBinding itself offers. The four inflate overloads differ only in
 * parent, attach flag and component, and all reach inflateInternal with this layout's id. The two
 * bind overloads pass the same id to ViewDataBinding.bind.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;

/**
 * Typed binding for the base_dialog_selector_calendar layout. The layout holds no bound views.
 */
public abstract class BaseDialogSelectorCalendarBinding extends ViewDataBinding {
  protected BaseDialogSelectorCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // With no view fields and no variables, the constructor only hands its arguments to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent; when false, parent only supplies
    // the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<BaseDialogSelectorCalendarBinding>inflateInternal(inflater, R.layout.base_dialog_selector_calendar, parent, attachToParent, component);
  }

  @NonNull
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag, so the inflated root stands alone until the caller
    // places it, for example as a dialog's content view.
    return ViewDataBinding
        .<BaseDialogSelectorCalendarBinding>inflateInternal(inflater, R.layout.base_dialog_selector_calendar, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_dialog_selector_calendar, or the cast
   * fails.
   */
  public static BaseDialogSelectorCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogSelectorCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseDialogSelectorCalendarBinding)bind(component, view, R.layout.base_dialog_selector_calendar);
  }
}
