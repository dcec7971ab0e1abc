/*
 * Typed handle on the device_activity_alicn_inspect_bloodpressure layout, whose only exposed view
 * is the toolbar. Inflate overloads build a new tree, bind overloads wrap an existing one, and all
 * of them pass this layout id to the data-binding library. Where no component is given,
 * DataBindingUtil's default is used, and the variants that take one are deprecated.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityAlicnInspectBloodpressureBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The concrete subclass calls this after locating the toolbar in the inflated tree.
   */
  protected DeviceActivityAlicnInspectBloodpressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes root a source of layout parameters only; the caller adds the
    // returned view.
    return ViewDataBinding.<DeviceActivityAlicnInspectBloodpressureBinding>inflateInternal(inflater, R.layout.device_activity_alicn_inspect_bloodpressure, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Lacking a parent, the inflater ignores the layout parameters declared on the XML root.
    return ViewDataBinding.<DeviceActivityAlicnInspectBloodpressureBinding>inflateInternal(inflater, R.layout.device_activity_alicn_inspect_bloodpressure, null, false, component);
  }

  /**
   * Only for a view inflated from this same layout.
   */
  public static DeviceActivityAlicnInspectBloodpressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityAlicnInspectBloodpressureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceActivityAlicnInspectBloodpressureBinding)bind(component, view, R.layout.device_activity_alicn_inspect_bloodpressure);
  }
}
