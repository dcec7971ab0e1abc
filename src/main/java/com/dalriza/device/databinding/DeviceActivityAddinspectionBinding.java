/*
 * Typed view of the device_activity_addinspection layout, exposing four views: a
 * CustomMultipleButton, a RecyclerView, a SmartRefreshLayout and the toolbar. The concrete
 * subclass supplies them through the constructor. The static inflate and bind overloads route into
 * the data-binding library with this layout id. They use DataBindingUtil's default component
 * unless the deprecated variants are given one.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DeviceActivityAddinspectionBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton deviceBtnCreateInspectionRecode;

  @NonNull
  public final RecyclerView deviceRlvSwipe;

  @NonNull
  public final SmartRefreshLayout deviceSrfSwipe;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Arguments come in the order the subclass reads them from its bindings array, slots 4, 3, 2 and
   * 1, so any new view parameter must be placed to match that call.
   */
  protected DeviceActivityAddinspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMultipleButton deviceBtnCreateInspectionRecode,
      RecyclerView deviceRlvSwipe,
      SmartRefreshLayout deviceSrfSwipe,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBtnCreateInspectionRecode = deviceBtnCreateInspectionRecode;
    this.deviceRlvSwipe = deviceRlvSwipe;
    this.deviceSrfSwipe = deviceSrfSwipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters; attachToRoot alone decides whether the
    // tree is added to it.
    return ViewDataBinding.<DeviceActivityAddinspectionBinding>inflateInternal(inflater, R.layout.device_activity_addinspection, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the XML root are ignored.
    return ViewDataBinding.<DeviceActivityAddinspectionBinding>inflateInternal(inflater, R.layout.device_activity_addinspection, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and returns the typed binding.
   */
  public static DeviceActivityAddinspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityAddinspectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceActivityAddinspectionBinding)bind(component, view, R.layout.device_activity_addinspection);
  }
}
