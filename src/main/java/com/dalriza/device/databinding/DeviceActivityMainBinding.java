/*
 * Gives typed access to the device main activity layout, exposing its RecyclerView and top toolbar
 * as final fields. Overloads without a component add DataBindingUtil's default component and pass
 * R.layout.device_activity_main to inflateInternal. The bind overloads attach to a view already
 * inflated from the same layout. DeviceActivityMainBindingImpl resolves the views and passes them
 * to the protected constructor.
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

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceMainRlvSwipe;

  @NonNull
  public final TopToolBarLayout toolbar;

  protected DeviceActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceMainRlvSwipe,
      TopToolBarLayout toolbar) {
    // The parent stores the component, root and count of observed local fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceMainRlvSwipe = deviceMainRlvSwipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Used when a parent is known. root gives layout params, and attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach inflateInternal with this layout id, here or in the overload below.
    return ViewDataBinding.<DeviceActivityMainBinding>inflateInternal(inflater, R.layout.device_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The usual call for an activity: no parent, no attachment, and the root is then passed to
    // setContentView by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityMainBinding>inflateInternal(inflater, R.layout.device_activity_main, null, false, component);
  }

  public static DeviceActivityMainBinding bind(@NonNull View view) {
    // Finds the binding of an existing view from this layout through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding type that the library's bind returns.
    return (DeviceActivityMainBinding)bind(component, view, R.layout.device_activity_main);
  }
}
