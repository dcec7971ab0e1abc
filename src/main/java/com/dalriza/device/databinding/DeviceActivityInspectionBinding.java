/*
 * Holds typed references to the views of the device_activity_inspection layout (an add-record
 * button, a TextView, a ViewPager with its TabLayout, and a toolbar) and offers static factories
 * that inflate that layout or bind to a view already holding it. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this one layout resource, and the component-free ones first
 * fetch DataBindingUtil's default component. The protected constructor sets the final fields once,
 * and a subclass calls it with views it has already located.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityInspectionBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton deviceInspectionBtnAddRecode;

  @NonNull
  public final TextView deviceTvLookPact;

  @NonNull
  public final ViewPager deviceVpContainer;

  @NonNull
  public final TabLayout recodeTbInpection;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Each argument is already the right type; the subclass in this package passes 0 for
   * _localFieldCount, so no observable fields are tracked.
   */
  protected DeviceActivityInspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton deviceInspectionBtnAddRecode,
      TextView deviceTvLookPact, ViewPager deviceVpContainer, TabLayout recodeTbInpection,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInspectionBtnAddRecode = deviceInspectionBtnAddRecode;
    this.deviceTvLookPact = deviceTvLookPact;
    this.deviceVpContainer = deviceVpContainer;
    this.recodeTbInpection = recodeTbInpection;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityInspectionBinding>inflateInternal(inflater, R.layout.device_activity_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityInspectionBinding>inflateInternal(inflater, R.layout.device_activity_inspection, null, false, component);
  }

  public static DeviceActivityInspectionBinding bind(@NonNull View view) {
    // For a view that already contains this layout, so no new views are inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class result to this type, with the layout id telling the base class which
    // layout to expect.
    return (DeviceActivityInspectionBinding)bind(component, view, R.layout.device_activity_inspection);
  }
}
