/*
 * Gives typed access to the three views of the user_activity_ring layout: the toolbar, the list
 * and its refresh layout. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work. The object produced is a UserActivityRingBindingImpl, which fills
 * the three fields from its mapped views.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the user_activity_ring layout, with one final field per view id, assigned once
 * in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityRingBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final RecyclerView userRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userSrlSwipe;

  /**
   * _localFieldCount is the number of observed fields. UserActivityRingBindingImpl passes 0. The
   * three views arrive in the order toolbar, list, refresh layout.
   */
  protected UserActivityRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar, RecyclerView userRlvSwipe, SmartRefreshLayout userSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userRlvSwipe = userRlvSwipe;
    this.userSrlSwipe = userSrlSwipe;
  }

  @NonNull
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. With attachToRoot true, the new tree
    // is added to root.
    return ViewDataBinding.<UserActivityRingBinding>inflateInternal(inflater, R.layout.user_activity_ring, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root detached, for the caller to add
    // to a parent.
    return ViewDataBinding.<UserActivityRingBinding>inflateInternal(inflater, R.layout.user_activity_ring, null, false, component);
  }

  public static UserActivityRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from this layout, because the lookup
    // picks the binding class by the layout id passed here.
    return (UserActivityRingBinding)bind(component, view, R.layout.user_activity_ring);
  }
}
