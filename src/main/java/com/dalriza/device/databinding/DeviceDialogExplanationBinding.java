/*
 * Gives typed access to the explanation dialog layout, whose one referenced view is the
 * acknowledge text. DeviceExplanationUtil inflates it with inflate(LayoutInflater) and makes that
 * text close the dialog. Overloads without a component add DataBindingUtil's default component and
 * pass R.layout.device_dialog_explanation to inflateInternal. The bind overloads serve a view that
 * is already inflated. DeviceDialogExplanationBindingImpl passes the resolved view to the
 * protected constructor.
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

import com.dalriza.device.R;

public abstract class DeviceDialogExplanationBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceTvExplanationKnow;

  protected DeviceDialogExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceTvExplanationKnow) {
    // The Impl passes 0 observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTvExplanationKnow = deviceTvExplanationKnow;
  }

  @NonNull
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceDialogExplanationBinding>inflateInternal(inflater, R.layout.device_dialog_explanation, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload DeviceExplanationUtil calls: no parent, so the view takes its size from the
    // dialog window.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path reaches inflateInternal with this layout id, here or in the four-argument
    // overload.
    return ViewDataBinding.<DeviceDialogExplanationBinding>inflateInternal(inflater, R.layout.device_dialog_explanation, null, false, component);
  }

  public static DeviceDialogExplanationBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceDialogExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding type that the library's bind returns.
    return (DeviceDialogExplanationBinding)bind(component, view, R.layout.device_dialog_explanation);
  }
}
