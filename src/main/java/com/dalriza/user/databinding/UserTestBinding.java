/*
 * Typed handle for the user_test layout, exposing its battery icons, battery text and toolbar as
 * fields that the concrete subclass fills from the inflated view tree. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed on R.layout.user_test. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.user.R;

@SuppressWarnings("unused")
public abstract class UserTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceIvBattery;

  @NonNull
  public final ImageView deviceIvBatteryValue;

  @NonNull
  public final TextView deviceTvBatteryValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields are final and assigned only here, so a subclass must resolve every view before
   * calling this constructor. _localFieldCount is the number of observable fields the binding
   * tracks.
   */
  protected UserTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIvBattery, ImageView deviceIvBatteryValue, TextView deviceTvBatteryValue,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIvBattery = deviceIvBattery;
    this.deviceIvBatteryValue = deviceIvBatteryValue;
    this.deviceTvBatteryValue = deviceTvBatteryValue;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UserTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToParent decides whether
    // the root is added to parent now or parent only supplies layout params.
    return ViewDataBinding.<UserTestBinding>inflateInternal(inflater, R.layout.user_test, parent, attachToParent, component);
  }

  @NonNull
  public static UserTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root is inflated detached and gets no container layout params.
    return ViewDataBinding.<UserTestBinding>inflateInternal(inflater, R.layout.user_test, null, false, component);
  }

  public static UserTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserTestBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for a view inflated from R.layout.user_test. The cast relies on
    // that layout's binding being this type.
    return (UserTestBinding)bind(component, view, R.layout.user_test);
  }
}
