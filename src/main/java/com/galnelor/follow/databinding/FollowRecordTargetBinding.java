/*
 * Holds the toolbar, SmartRefreshLayout and RecyclerView of the follow_record_target layout as
 * final fields. It routes every static inflate and bind overload to ViewDataBinding with
 * R.layout.follow_record_target. The overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent() and call their deprecated forms, so there is one inflate
 * path and one bind path.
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
 * Binding for follow_record_target (one patient's follow-ups): the toolbar over the refreshable list.
 */
public abstract class FollowRecordTargetBinding extends ViewDataBinding {
  /**
   * Final and assigned once from the view with this id, so the reference stays valid for the
   * binding's life.
   */
  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The refresh layout type lets callers wire pull-to-refresh and paging without casting.
   */
  @NonNull
  public final SmartRefreshLayout followTargetSrfSwipe;

  @NonNull
  public final RecyclerView followTargetRlvSwipe;

  /**
   * Receives the views already cast by the subclass in slot order; _localFieldCount goes to
   * ViewDataBinding for its observable tracking.
   */
  protected FollowRecordTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, SmartRefreshLayout followTargetSrfSwipe, RecyclerView followTargetRlvSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.followTargetSrfSwipe = followTargetSrfSwipe;
    this.followTargetRlvSwipe = followTargetRlvSwipe;
  }

  @NonNull
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and reuses the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FollowRecordTargetBinding>inflateInternal(inflater, R.layout.follow_record_target, root, attachToRoot, component);
  }

  @NonNull
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params and stays detached.
    return ViewDataBinding.<FollowRecordTargetBinding>inflateInternal(inflater, R.layout.follow_record_target, null, false, component);
  }

  public static FollowRecordTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowRecordTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses this layout's binding class; the view must be the root of a tree from
    // it.
    return (FollowRecordTargetBinding)bind(component, view, R.layout.follow_record_target);
  }
}
