/*
 * Gives typed, non-null access to the search page's back icon and cancel text, which the
 * constructor sets once with views the subclass located by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the home_activity_search layout id. The short forms add
 * DataBindingUtil's default component, and the form without a parent inflates with none and does
 * not attach. The bind overloads instead look up a binding for a view already built from that
 * layout.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.home.R;

/**
 * Binding for home_activity_search, the top search page: the back icon and the cancel text.
 */
public abstract class HomeActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeIvBack;

  @NonNull
  public final TextView homeTvCancel;

  protected HomeActivitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeIvBack, TextView homeTvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIvBack = homeIvBack;
    this.homeTvCancel = homeTvCancel;
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, and the four-argument form does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, null, false, component);
  }

  public static HomeActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a home_activity_search layout, since the
    // binding is resolved by that layout id.
    return (HomeActivitySearchBinding)bind(component, view, R.layout.home_activity_search);
  }
}
