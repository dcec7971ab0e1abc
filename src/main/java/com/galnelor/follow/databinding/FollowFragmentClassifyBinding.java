/*
 * Wraps the follow_fragment_classify layout, which has no views with ids, so the binding carries
 * no view fields and is useful only through its root. The static inflate and bind overloads all
 * resolve to ViewDataBinding with R.layout.follow_fragment_classify. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms.
 */
package com.galnelor.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnelor.follow.R;

/**
 * Binding for follow_fragment_classify, a layout that only the module mapper names: only the root.
 */
public abstract class FollowFragmentClassifyBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since no child view needs a field; _localFieldCount sizes
   * observable tracking.
   */
  protected FollowFragmentClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the deprecated overload with the default component, so there is one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FollowFragmentClassifyBinding>inflateInternal(inflater, R.layout.follow_fragment_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout params and detached.
    return ViewDataBinding.<FollowFragmentClassifyBinding>inflateInternal(inflater, R.layout.follow_fragment_classify, null, false, component);
  }

  public static FollowFragmentClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFragmentClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the concrete binding; the view must be the root of this layout's tree.
    return (FollowFragmentClassifyBinding)bind(component, view, R.layout.follow_fragment_classify);
  }
}
