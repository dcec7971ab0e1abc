/*
 * Gives typed access to the toolbar of the user_activity_recommend layout, and builds that binding
 * in two ways. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view that was already inflated from this layout. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work. The object that comes back is a UserActivityRecommendBindingImpl, which fills the toolbar
 * field from its mapped views.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;

/**
 * Typed holder for the user_activity_recommend layout, with one final field per view id, assigned
 * once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityRecommendBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout followupTopToolbar;

  /**
   * _localFieldCount is the number of observed fields. UserActivityRecommendBindingImpl passes 0
   * because this layout observes none.
   */
  protected UserActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout followupTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followupTopToolbar = followupTopToolbar;
  }

  @NonNull
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityRecommendBinding>inflateInternal(inflater, R.layout.user_activity_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a parent, for example as an activity's content view.
    return ViewDataBinding.<UserActivityRecommendBinding>inflateInternal(inflater, R.layout.user_activity_recommend, null, false, component);
  }

  public static UserActivityRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from this layout, because the
    // data-binding lookup picks the binding class by the layout id passed here.
    return (UserActivityRecommendBinding)bind(component, view, R.layout.user_activity_recommend);
  }
}
