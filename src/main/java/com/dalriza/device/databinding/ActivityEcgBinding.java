/*
 * Typed access to the activity_ecg layout. It exposes four sub-areas as plain View fields plus the
 * toolbar, all set once through the constructor. The static inflate and bind methods hand the
 * layout id to the data binding library, and ActivityEcgBindingImpl, which extends this class,
 * maps the view slots into these fields.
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

public abstract class ActivityEcgBinding extends ViewDataBinding {
  /**
   * The four layout areas are typed only as View, so callers must cast one themselves if they need
   * a specific widget type.
   */
  @NonNull
  public final View layoutClmBSleep;

  @NonNull
  public final View layoutDoitData;

  @NonNull
  public final View layoutEcgAcrossUpload;

  @NonNull
  public final View layoutEcgBStatusSub;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The argument order here fixes which slot the subclass must pass for each field. Swapping two
   * View arguments would still compile but would bind the wrong areas.
   */
  protected ActivityEcgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutClmBSleep, View layoutDoitData, View layoutEcgAcrossUpload,
      View layoutEcgBStatusSub, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutClmBSleep = layoutClmBSleep;
    this.layoutDoitData = layoutDoitData;
    this.layoutEcgAcrossUpload = layoutEcgAcrossUpload;
    this.layoutEcgBStatusSub = layoutEcgBStatusSub;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the process-wide default component, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEcgBinding>inflateInternal(inflater, R.layout.activity_ecg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must place binding.getRoot() into a
    // container itself.
    return ViewDataBinding.<ActivityEcgBinding>inflateInternal(inflater, R.layout.activity_ecg, null, false, component);
  }

  public static ActivityEcgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of an activity_ecg hierarchy, since this
    // layout id is what bind checks against.
    return (ActivityEcgBinding)bind(component, view, R.layout.activity_ecg);
  }
}
