/*
 * Gives typed access to the ECG detail layout, exposing its RecyclerView and top toolbar as final
 * fields. Overloads without a component add DataBindingUtil's default component, then pass
 * R.layout.device_ecg_detail to inflateInternal. The bind overloads return the binding for a view
 * already inflated from that layout. DeviceEcgDetailBindingImpl resolves both views and passes
 * them to the protected constructor.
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

public abstract class DeviceEcgDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceRlvSwipe;

  @NonNull
  public final TopToolBarLayout toolbar;

  protected DeviceEcgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceRlvSwipe,
      TopToolBarLayout toolbar) {
    // The Impl passes 0 observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRlvSwipe = deviceRlvSwipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; attachToRoot decides whether the inflated view is added to root as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads reach inflateInternal with this layout id.
    return ViewDataBinding.<DeviceEcgDetailBinding>inflateInternal(inflater, R.layout.device_ecg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceEcgDetailBinding>inflateInternal(inflater, R.layout.device_ecg_detail, null, false, component);
  }

  public static DeviceEcgDetailBinding bind(@NonNull View view) {
    // Uses the default component to find the binding of an existing view from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceEcgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the ViewDataBinding that the library's bind returns.
    return (DeviceEcgDetailBinding)bind(component, view, R.layout.device_ecg_detail);
  }
}
