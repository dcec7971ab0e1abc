/*
 * Exposes the toolbar, SmartRefreshLayout and RecyclerView of the follow_record_main layout as
 * final fields. Every static inflate and bind overload goes through ViewDataBinding with
 * R.layout.follow_record_main. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated versions, so behaviour changes belong
 * in the two inflateInternal calls and the bind call.
 */
package com.galnelor.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.galnelor.follow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for follow_record_main (随访记录): the toolbar over the refreshable list.
 */
public abstract class FollowRecordMainBinding extends ViewDataBinding {
  /**
   * Final and set once from the view with this id, so callers may hold it for the life of the
   * binding.
   */
  @NonNull
  public final TopToolBarLayout followupTopToolbar;

  /**
   * Typed as the refresh layout so callers can attach refresh and load-more handling without a
   * cast.
   */
  @NonNull
  public final SmartRefreshLayout followSrfAllPlanChild;

  @NonNull
  public final RecyclerView followRlvAllPlanChild;

  /**
   * The subclass passes views in slot order 1 to 3; _localFieldCount goes to ViewDataBinding for
   * observable tracking.
   */
  protected FollowRecordMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout followupTopToolbar, SmartRefreshLayout followSrfAllPlanChild, RecyclerView followRlvAllPlanChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followupTopToolbar = followupTopToolbar;
    this.followSrfAllPlanChild = followSrfAllPlanChild;
    this.followRlvAllPlanChild = followRlvAllPlanChild;
  }

  @NonNull
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and shares the deprecated overload's logic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root only lends layout params.
    return ViewDataBinding.<FollowRecordMainBinding>inflateInternal(inflater, R.layout.follow_record_main, root, attachToRoot, component);
  }

  @NonNull
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the root is returned detached.
    return ViewDataBinding.<FollowRecordMainBinding>inflateInternal(inflater, R.layout.follow_record_main, null, false, component);
  }

  public static FollowRecordMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowRecordMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this layout's binding class; the view must be the root of such a tree.
    return (FollowRecordMainBinding)bind(component, view, R.layout.follow_record_main);
  }
}
