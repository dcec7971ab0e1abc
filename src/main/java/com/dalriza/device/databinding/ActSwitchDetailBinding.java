/*
 * Typed access to the act_switch_detail layout, whose one named view is the toolbar. The static
 * inflate overloads either create the view tree or, through bind, attach to one that already
 * exists. Every overload ends in the data binding library with the same layout id, and
 * ActSwitchDetailBindingImpl, which extends this class, supplies the dirty-flag handling.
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

public abstract class ActSwitchDetailBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Subclasses pass in a toolbar they have already resolved; it is stored once in a final field.
   */
  protected ActSwitchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The process-wide default component is used, and it is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot set to false, the root only supplies layout
    // parameters; the caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActSwitchDetailBinding>inflateInternal(inflater, R.layout.act_switch_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSwitchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent at all here, so the returned root view has no layout parameters until a
    // container adopts it.
    return ViewDataBinding.<ActSwitchDetailBinding>inflateInternal(inflater, R.layout.act_switch_detail, null, false, component);
  }

  public static ActSwitchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSwitchDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view is expected to be the root of an act_switch_detail hierarchy, because that
    // layout id is what bind looks up.
    return (ActSwitchDetailBinding)bind(component, view, R.layout.act_switch_detail);
  }
}
