/*
 * Holds typed references to the views of the device_activity_exception_manager layout (a
 * serial-number input, an unbind row, four TextViews and a toolbar) and offers static factories
 * that either inflate that layout or attach to a view that already holds it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout resource, and the
 * overloads without a component argument only add DataBindingUtil's default component. A subclass
 * locates the views and hands them to the protected constructor, so each field is final and set
 * once.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.DelEditView;
import com.dalriza.base.view.RoundLinearLayout;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityExceptionManagerBinding extends ViewDataBinding {
  @NonNull
  public final DelEditView delInputDeviceSn;

  @NonNull
  public final RoundLinearLayout deviceLlUnbind;

  @NonNull
  public final TextView deviceTvAutoFilter;

  @NonNull
  public final TextView deviceTvBindSn;

  @NonNull
  public final TextView deviceTvClearEcgCache;

  @NonNull
  public final TextView deviceTvUnbind;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The views arrive already cast to their types; _localFieldCount tells the base class how many
   * observable fields to track, and the subclass in this package passes 0.
   */
  protected DeviceActivityExceptionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DelEditView delInputDeviceSn, RoundLinearLayout deviceLlUnbind,
      TextView deviceTvAutoFilter, TextView deviceTvBindSn, TextView deviceTvClearEcgCache,
      TextView deviceTvUnbind, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delInputDeviceSn = delInputDeviceSn;
    this.deviceLlUnbind = deviceLlUnbind;
    this.deviceTvAutoFilter = deviceTvAutoFilter;
    this.deviceTvBindSn = deviceTvBindSn;
    this.deviceTvClearEcgCache = deviceTvClearEcgCache;
    this.deviceTvUnbind = deviceTvUnbind;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityExceptionManagerBinding>inflateInternal(inflater, R.layout.device_activity_exception_manager, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityExceptionManagerBinding>inflateInternal(inflater, R.layout.device_activity_exception_manager, null, false, component);
  }

  public static DeviceActivityExceptionManagerBinding bind(@NonNull View view) {
    // Used when the layout is already inflated, for example by setContentView, instead of
    // inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityExceptionManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class match the view to this layout, and the cast narrows its
    // ViewDataBinding result.
    return (DeviceActivityExceptionManagerBinding)bind(component, view, R.layout.device_activity_exception_manager);
  }
}
