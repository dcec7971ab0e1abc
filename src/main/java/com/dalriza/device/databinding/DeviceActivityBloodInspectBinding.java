/*
 * Typed access to the device_activity_blood_inspect layout, exposing an ImageView, a TextView and
 * the toolbar. A subclass passes the three views in through the constructor. The static inflate
 * and bind overloads hand this layout id to the data-binding library and fall back to
 * DataBindingUtil's default component when none is given. The overloads that take a component are
 * deprecated.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityBloodInspectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceIvInspectBg;

  @NonNull
  public final TextView deviceTvPromptAction;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The three views are stored in final fields, so they stay fixed for the binding's life.
   */
  protected DeviceActivityBloodInspectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIvInspectBg,
      TextView deviceTvPromptAction,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIvInspectBg = deviceIvInspectBg;
    this.deviceTvPromptAction = deviceTvPromptAction;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<DeviceActivityBloodInspectBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on the XML root are ignored.
    return ViewDataBinding.<DeviceActivityBloodInspectBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect, null, false, component);
  }

  /**
   * For a view already inflated from device_activity_blood_inspect.
   */
  public static DeviceActivityBloodInspectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityBloodInspectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceActivityBloodInspectBinding)bind(component, view, R.layout.device_activity_blood_inspect);
  }
}
