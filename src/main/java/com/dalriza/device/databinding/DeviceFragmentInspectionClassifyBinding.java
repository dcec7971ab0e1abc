/*
 * Gives typed access to the inspection classify fragment layout: a SmartRefreshLayout and the
 * RecyclerView it wraps. Overloads without a component add DataBindingUtil's default component and
 * pass R.layout.device_fragment_inspection_classify to inflateInternal. The three-argument inflate
 * matches a fragment's onCreateView, where attachToRoot is usually false because the fragment
 * manager adds the view. DeviceFragmentInspectionClassifyBindingImpl passes the resolved views to
 * the protected constructor.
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

import com.dalriza.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DeviceFragmentInspectionClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceMainRlvSwipe;

  @NonNull
  public final SmartRefreshLayout deviceMainSrfSwipe;

  protected DeviceFragmentInspectionClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceMainRlvSwipe,
      SmartRefreshLayout deviceMainSrfSwipe) {
    // The Impl passes 0 observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceMainRlvSwipe = deviceMainRlvSwipe;
    this.deviceMainSrfSwipe = deviceMainSrfSwipe;
  }

  @NonNull
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params to the inflated view, and attachToRoot decides whether it is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end in inflateInternal with this layout id, here or in the overload below.
    return ViewDataBinding.<DeviceFragmentInspectionClassifyBinding>inflateInternal(inflater, R.layout.device_fragment_inspection_classify, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentInspectionClassifyBinding>inflateInternal(inflater, R.layout.device_fragment_inspection_classify, null, false, component);
  }

  public static DeviceFragmentInspectionClassifyBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentInspectionClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding type that the library's bind returns.
    return (DeviceFragmentInspectionClassifyBinding)bind(component, view, R.layout.device_fragment_inspection_classify);
  }
}
