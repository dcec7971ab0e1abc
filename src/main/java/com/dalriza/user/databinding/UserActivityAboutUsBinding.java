/*
 * Exposes the about-us layout's toolbar and list as fields and provides the static ways to obtain
 * an instance. Each inflate overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. That twin inflates user_activity_about_us through
 * inflateInternal. bind does the same for a view already inflated from that layout and casts the
 * result.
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

/**
 * Typed holder for the user_activity_about_us layout, with one final field per view id, assigned
 * once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout followupTopToolbar;

  @NonNull
  public final RecyclerView userActivityRlvAbout;

  /**
   * _localFieldCount is the number of observable fields a concrete binding watches. The views
   * arrive already looked up, and these fields never change afterwards.
   */
  protected UserActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout followupTopToolbar, RecyclerView userActivityRlvAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followupTopToolbar = followupTopToolbar;
    this.userActivityRlvAbout = userActivityRlvAbout;
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the library's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the binding's root is
    // the inflated view itself.
    return ViewDataBinding.<UserActivityAboutUsBinding>inflateInternal(inflater, R.layout.user_activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<UserActivityAboutUsBinding>inflateInternal(inflater, R.layout.user_activity_about_us, null, false, component);
  }

  public static UserActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view and layout id; the cast expects that layout's
    // binding to be of this class.
    return (UserActivityAboutUsBinding)bind(component, view, R.layout.user_activity_about_us);
  }
}
