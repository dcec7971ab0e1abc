/*
 * Typed handle on the act_ecg24 layout, exposing only its toolbar. Each inflate and bind overload
 * ends in the data-binding library with this one layout id. The overloads without a component
 * argument fill in DataBindingUtil's default component, and those that take one are deprecated.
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

public abstract class ActEcg24Binding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Called by the concrete subclass once the toolbar has been found in the inflated tree; the
   * local field count is passed straight to the library.
   */
  protected ActEcg24Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActEcg24Binding>inflateInternal(inflater, R.layout.act_ecg24, root, attachToRoot, component);
  }

  @NonNull
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActEcg24Binding>inflateInternal(inflater, R.layout.act_ecg24, null, false, component);
  }

  /**
   * For a view already inflated from act_ecg24; no new views are created.
   */
  public static ActEcg24Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEcg24Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActEcg24Binding)bind(component, view, R.layout.act_ecg24);
  }
}
