/*
 * Wraps the home_fragment_health_record layout while exposing no child views, so the caller works
 * from the root alone. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the form without a parent inflates detached. The bind
 * overloads attach to a view tree that was already inflated from the same layout.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.home.R;

/**
 * Binding for home_fragment_health_record, the health records page of an earlier home, which only the module's mapper names.
 * It exposes no views.
 */
public abstract class HomeFragmentHealthRecordBinding extends ViewDataBinding {
  protected HomeFragmentHealthRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFragmentHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This only delegates: the default component is fetched on each call, and the four-argument
    // form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHealthRecordBinding>inflateInternal(inflater, R.layout.home_fragment_health_record, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's layout_ attributes are not turned into layout
    // parameters during inflation.
    return ViewDataBinding.<HomeFragmentHealthRecordBinding>inflateInternal(inflater, R.layout.home_fragment_health_record, null, false, component);
  }

  public static HomeFragmentHealthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHealthRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws at the cast if the binding found for this view and layout id is some other type.
    return (HomeFragmentHealthRecordBinding)bind(component, view, R.layout.home_fragment_health_record);
  }
}
