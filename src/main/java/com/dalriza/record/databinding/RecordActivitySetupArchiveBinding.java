/*
 * Base binding class for the record_activity_setup_archive layout, exposing its ViewPager
 * container and toolbar as final fields set once in the constructor. The short inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the component overloads.
 * Those inflate or bind this layout id through ViewDataBinding, and the data-binding runtime
 * constructs the matching binding.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;

public abstract class RecordActivitySetupArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager recordVpContainer;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Only two views are held; the subclass resolves them and passes its observable-field count.
   */
  protected RecordActivitySetupArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager recordVpContainer, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordVpContainer = recordVpContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root contributes only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed id means every binding from here wraps record_activity_setup_archive.
    return ViewDataBinding.<RecordActivitySetupArchiveBinding>inflateInternal(inflater, R.layout.record_activity_setup_archive, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the root.
    return ViewDataBinding.<RecordActivitySetupArchiveBinding>inflateInternal(inflater, R.layout.record_activity_setup_archive, null, false, component);
  }

  public static RecordActivitySetupArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivitySetupArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root, since the runtime picks the binding class from the
    // layout id before the cast.
    return (RecordActivitySetupArchiveBinding)bind(component, view, R.layout.record_activity_setup_archive);
  }
}
