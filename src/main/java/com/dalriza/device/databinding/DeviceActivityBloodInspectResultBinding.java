/*
 * Typed access to the device_activity_blood_inspect_result layout. It holds a glucose gauge,
 * systolic and diastolic gauges, the containers that group blood-pressure and glucose results, a
 * hint text and the toolbar. All seven views are set once through the constructor. The static
 * inflate and bind overloads pass this layout id to the data binding library, and
 * DeviceActivityBloodInspectResultBindingImpl, which extends this class, supplies the slot
 * mapping.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.BloodCursorProgressView;
import com.dalriza.base.view.BloodLowPressureProgressView;
import com.dalriza.base.view.BloodShrinkPressureProgressView;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityBloodInspectResultBinding extends ViewDataBinding {
  /**
   * These three gauges are the same custom view types that list rows use for glucose, systolic and
   * diastolic readings.
   */
  @NonNull
  public final BloodCursorProgressView baseLlBloodGlucoseProgress;

  @NonNull
  public final BloodShrinkPressureProgressView baseLlBloodHighPressureProgress;

  @NonNull
  public final BloodLowPressureProgressView baseLlBloodLowPressureProgress;

  /**
   * There is one container for blood-pressure results and another for glucose results, so a screen
   * can show one group and hide the other.
   */
  @NonNull
  public final LinearLayout deviceLlBloodResultContainer;

  @NonNull
  public final LinearLayout deviceLlGlucoseResultContainer;

  /**
   * This is the text view for the result hint, which has the id device_tv_inspectResultHit.
   */
  @NonNull
  public final TextView deviceTvInspectResultHit;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The parameter order decides which mapped slot lands in each field, so the subclass must pass
   * the views in exactly this sequence.
   */
  protected DeviceActivityBloodInspectResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BloodCursorProgressView baseLlBloodGlucoseProgress,
      BloodShrinkPressureProgressView baseLlBloodHighPressureProgress,
      BloodLowPressureProgressView baseLlBloodLowPressureProgress,
      LinearLayout deviceLlBloodResultContainer, LinearLayout deviceLlGlucoseResultContainer,
      TextView deviceTvInspectResultHit, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLlBloodGlucoseProgress = baseLlBloodGlucoseProgress;
    this.baseLlBloodHighPressureProgress = baseLlBloodHighPressureProgress;
    this.baseLlBloodLowPressureProgress = baseLlBloodLowPressureProgress;
    this.deviceLlBloodResultContainer = deviceLlBloodResultContainer;
    this.deviceLlGlucoseResultContainer = deviceLlGlucoseResultContainer;
    this.deviceTvInspectResultHit = deviceTvInspectResultHit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<DeviceActivityBloodInspectResultBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect_result, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller adds binding.getRoot() to a container
    // itself.
    return ViewDataBinding.<DeviceActivityBloodInspectResultBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect_result, null, false, component);
  }

  public static DeviceActivityBloodInspectResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityBloodInspectResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a device_activity_blood_inspect_result hierarchy,
    // because bind looks up this layout id.
    return (DeviceActivityBloodInspectResultBinding)bind(component, view, R.layout.device_activity_blood_inspect_result);
  }
}
