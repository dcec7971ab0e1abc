/*
 * Exposes the toolbar and RecyclerView of the follow_activity_modify_record layout as final
 * fields. It routes every static inflate and bind overload to ViewDataBinding using
 * R.layout.follow_activity_modify_record. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The fields are set once
 * in the constructor, which the concrete subclass calls after it maps the views by id.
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

/**
 * Binding for follow_activity_modify_record (修改编辑随访记录): the toolbar over the rows.
 */
public abstract class FollowActivityModifyRecordBinding extends ViewDataBinding {
  /**
   * Final and filled once from the view with the matching id, so holders can keep the reference
   * for the life of the binding.
   */
  @NonNull
  public final TopToolBarLayout followModifyTopToolbar;

  @NonNull
  public final RecyclerView followModifyRlvAddScheme;

  /**
   * Receives the views already cast by the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding for its observable tracking.
   */
  protected FollowActivityModifyRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout followModifyTopToolbar, RecyclerView followModifyRlvAddScheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followModifyTopToolbar = followModifyTopToolbar;
    this.followModifyRlvAddScheme = followModifyRlvAddScheme;
  }

  @NonNull
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so both inflate forms share the deprecated overload's logic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root, if given, only for layout params.
    return ViewDataBinding.<FollowActivityModifyRecordBinding>inflateInternal(inflater, R.layout.follow_activity_modify_record, root, attachToRoot, component);
  }

  @NonNull
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root has no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FollowActivityModifyRecordBinding>inflateInternal(inflater, R.layout.follow_activity_modify_record, null, false, component);
  }

  public static FollowActivityModifyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowActivityModifyRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class for this layout id; the view passed in must be the root of a tree
    // from this layout.
    return (FollowActivityModifyRecordBinding)bind(component, view, R.layout.follow_activity_modify_record);
  }
}
