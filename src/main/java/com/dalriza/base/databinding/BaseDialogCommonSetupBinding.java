/*
 * Abstract base of the confirm-dialog binding: it holds the four TextViews found in the layout and
 * the clickEvent listener. Its static inflate and bind methods delegate to ViewDataBinding, which
 * creates the generated subclass for base_dialog_common_setup. Callers inflate first and then call
 * setClickEvent, so that the cancel and confirm texts forward their clicks to the listener.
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
import com.dalriza.base.dialog.CommonSetupDialogUtil;

/**
 * Typed binding for the base_dialog_common_setup layout: title, content and the cancel and
 * confirm texts, whose clicks go to the clickEvent variable.
 */
public abstract class BaseDialogCommonSetupBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseDialogTvCommonCancel;

  @NonNull
  public final TextView baseDialogTvCommonConfirm;

  @NonNull
  public final TextView baseDialogTvCommonContent;

  @NonNull
  public final TextView baseDialogTvCommonTitle;

  /**
   * Backing field of the bindable clickEvent variable; the subclass's setClickEvent writes it and
   * getClickEvent returns it, and it stays null until set.
   */
  @Bindable
  protected CommonSetupDialogUtil.ClickEventListener mClickEvent;

  /**
   * _localFieldCount is the number of observed local fields. The generated subclass passes 0.
   */
  protected BaseDialogCommonSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baseDialogTvCommonCancel, TextView baseDialogTvCommonConfirm,
      TextView baseDialogTvCommonContent, TextView baseDialogTvCommonTitle) {
    // The views arrive already looked up from the subclass's mapped bindings array; the fields are
    // final, so they are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialogTvCommonCancel = baseDialogTvCommonCancel;
    this.baseDialogTvCommonConfirm = baseDialogTvCommonConfirm;
    this.baseDialogTvCommonContent = baseDialogTvCommonContent;
    this.baseDialogTvCommonTitle = baseDialogTvCommonTitle;
  }

  /**
   * Abstract so the implementation can both store the value and mark the binding dirty to schedule
   * a rebind.
   */
  public abstract void setClickEvent(@Nullable CommonSetupDialogUtil.ClickEventListener clickEvent);

  @Nullable
  public CommonSetupDialogUtil.ClickEventListener getClickEvent() {
    return mClickEvent;
  }

  /**
   * Uses the default DataBindingComponent. When attachToParent is true, the inflated root is added
   * to parent.
   */
  @NonNull
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default-component overloads pass into the component overloads, which are the ones that
    // name the layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding
        .<BaseDialogCommonSetupBinding>inflateInternal(inflater, R.layout.base_dialog_common_setup, parent, attachToParent, component);
  }

  @NonNull
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back unattached and without parent
    // layout params.
    return ViewDataBinding
        .<BaseDialogCommonSetupBinding>inflateInternal(inflater, R.layout.base_dialog_common_setup, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_dialog_common_setup, or the cast
   * fails.
   */
  public static BaseDialogCommonSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogCommonSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup goes by layout id, so the view must come from base_dialog_common_setup.
    return (BaseDialogCommonSetupBinding)bind(component, view, R.layout.base_dialog_common_setup);
  }
}
