/*
 * Gives typed, non-null access to the three id'd views of the user_activity_complaint layout: a
 * toolbar, a post button and a list. An instance comes from one of two routes: one of the inflate
 * overloads inflates the layout, or bind wraps a view tree that is already inflated. Both routes
 * reach a ViewDataBinding helper keyed by R.layout.user_activity_complaint, whose result fills the
 * final fields through the protected constructor.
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

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;

/**
 * Typed holder for the user_activity_complaint layout, with one final field per view id, assigned
 * once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityComplaintBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final CustomMultipleButton userBtnPost;

  @NonNull
  public final RecyclerView userRlvSwipe;

  /**
   * Fields are set once and never reassigned, so callers may keep these references for the life of
   * the binding.
   */
  protected UserActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar, CustomMultipleButton userBtnPost, RecyclerView userRlvSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userBtnPost = userBtnPost;
    this.userRlvSwipe = userRlvSwipe;
  }

  @NonNull
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies DataBindingUtil.getDefaultComponent(), which is null unless
    // an app-wide component was set. With attachToRoot true, the inflated root is added to root
    // before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityComplaintBinding>inflateInternal(inflater, R.layout.user_activity_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<UserActivityComplaintBinding>inflateInternal(inflater, R.layout.user_activity_complaint, null, false, component);
  }

  public static UserActivityComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a tree inflated from user_activity_complaint, as the lookup is keyed by that
    // layout id.
    return (UserActivityComplaintBinding)bind(component, view, R.layout.user_activity_complaint);
  }
}
