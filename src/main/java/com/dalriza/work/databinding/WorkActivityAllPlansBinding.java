/*
 * Gives callers typed access to the all-plans screen's toolbar, status tabs and pager. Callers
 * create it by inflating the layout, with or without a parent, or by binding an existing root. In
 * every path the data binding library picks the concrete subclass, which passes the three views to
 * the protected constructor exactly once.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for work_activity_all_plans: the toolbar, the status tabs and their pager.
 */
public abstract class WorkActivityAllPlansBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout workTabAllSchemes;

  @NonNull
  public final TopToolBarLayout workTopToolbar;

  @NonNull
  public final ViewPager workVpAllSchemes;

  /**
   * Reserved for subclasses. The views arrive in field-name order (tabs, toolbar, pager), so each
   * argument must land in its own slot.
   */
  protected WorkActivityAllPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout workTabAllSchemes, TopToolBarLayout workTopToolbar, ViewPager workVpAllSchemes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workTabAllSchemes = workTabAllSchemes;
    this.workTopToolbar = workTopToolbar;
    this.workVpAllSchemes = workVpAllSchemes;
  }

  /**
   * Passing attachToRoot true adds the inflated root to the parent. With false, the parent only
   * lends its layout parameters.
   */
  @NonNull
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityAllPlansBinding>inflateInternal(inflater, R.layout.work_activity_all_plans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityAllPlansBinding>inflateInternal(inflater, R.layout.work_activity_all_plans, null, false, component);
  }

  /**
   * Expects the root view of work_activity_all_plans and reads the views already inside it.
   */
  public static WorkActivityAllPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityAllPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityAllPlansBinding)bind(component, view, R.layout.work_activity_all_plans);
  }
}
