/*
 * Inflates or binds base_dialog_translate_clinic_fail without exposing any child view or variable,
 * so callers use only the root view. The inflate overloads vary parent, attach flag and component
 * before reaching inflateInternal with this layout's id, and the bind overloads hand the same id
 * to ViewDataBinding.bind.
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
 * Typed binding for the base_dialog_translate_clinic_fail layout. The layout holds no bound views.
 */
public abstract class BaseDialogTranslateClinicFailBinding extends ViewDataBinding {
  protected BaseDialogTranslateClinicFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Nothing of its own to store, so the constructor just forwards to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<BaseDialogTranslateClinicFailBinding>inflateInternal(inflater, R.layout.base_dialog_translate_clinic_fail, parent, attachToParent, component);
  }

  @NonNull
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag: the root comes back detached, without container layout
    // params.
    return ViewDataBinding
        .<BaseDialogTranslateClinicFailBinding>inflateInternal(inflater, R.layout.base_dialog_translate_clinic_fail, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_dialog_translate_clinic_fail, or the cast
   * fails.
   */
  public static BaseDialogTranslateClinicFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogTranslateClinicFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseDialogTranslateClinicFailBinding)bind(component, view, R.layout.base_dialog_translate_clinic_fail);
  }
}
