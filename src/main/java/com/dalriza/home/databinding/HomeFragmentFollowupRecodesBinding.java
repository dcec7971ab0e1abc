/*
 * Binds the home_fragment_followup_recodes layout without holding any of its child views, so a
 * caller works from the root through getRoot(). The three-argument and single-argument inflate
 * forms supply DataBindingUtil's default component and delegate to the deprecated forms. Those
 * call ViewDataBinding.inflateInternal with this layout, while bind wraps a view already inflated
 * from it.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.home.R;

/**
 * Binding for home_fragment_followup_recodes, the follow-up records page of an earlier home, which only the module's mapper names.
 * It exposes no views.
 */
public abstract class HomeFragmentFollowupRecodesBinding extends ViewDataBinding {
  /**
   * Takes only the parent's arguments because there are no view fields to fill, and the subclass
   * passes 0 observed fields.
   */
  protected HomeFragmentFollowupRecodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFollowupRecodesBinding>inflateInternal(inflater, R.layout.home_fragment_followup_recodes, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root stays detached, and the caller
    // adds it to a container itself.
    return ViewDataBinding.<HomeFragmentFollowupRecodesBinding>inflateInternal(inflater, R.layout.home_fragment_followup_recodes, null, false, component);
  }

  public static HomeFragmentFollowupRecodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFollowupRecodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the binding resolved for this layout id is of this class.
    return (HomeFragmentFollowupRecodesBinding)bind(component, view, R.layout.home_fragment_followup_recodes);
  }
}
