/*
 * Gives typed access to the four views with ids in the guide layout and creates bindings for it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.main_activity_guide, and bind ends in the mapper, which builds
 * MainActivityGuideBindingImpl. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.dalriza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.main.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for R.layout.main_activity_guide: one final field per view with an id. The layout
 * declares no variables.
 */
public abstract class MainActivityGuideBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped binding slots and never null.
   */
  @NonNull
  public final ImageView mainGuideIvStart;

  @NonNull
  public final TextView mainGuideTvContent;

  @NonNull
  public final TextView mainGuideTvDescribe;

  @NonNull
  public final BannerViewPager mianGuideVpDescribe;

  protected MainActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainGuideIvStart, TextView mainGuideTvContent, TextView mainGuideTvDescribe,
      BannerViewPager mianGuideVpDescribe) {
    // The subclass passes 0 as _localFieldCount because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainGuideIvStart = mainGuideIvStart;
    this.mainGuideTvContent = mainGuideTvContent;
    this.mainGuideTvDescribe = mainGuideTvDescribe;
    this.mianGuideVpDescribe = mianGuideVpDescribe;
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root even when attachToRoot is false.
    return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, null, false, component);
  }

  public static MainActivityGuideBinding bind(@NonNull View view) {
    // view must be a root inflated from this layout that still carries its
    // layout/main_activity_guide_0 tag, or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to the abstract type; the object actually built is MainActivityGuideBindingImpl.
    return (MainActivityGuideBinding)bind(component, view, R.layout.main_activity_guide);
  }
}
