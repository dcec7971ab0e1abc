/*
 * Gives typed access to the two views of user_fragment_user, an AppCompat Toolbar and a
 * RecyclerView, so fragment code can reach them without lookups by id. inflate creates the tree
 * from the layout and bind wraps an existing one. Both go through the ViewDataBinding helpers with
 * R.layout.user_fragment_user.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.user.R;

@SuppressWarnings("unchecked")
public abstract class UserFragmentUserBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView userRlvTools;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0. The two views are stored once into final fields.
   */
  protected UserFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RecyclerView userRlvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userRlvTools = userRlvTools;
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, null, false, component);
  }

  public static UserFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from user_fragment_user.
    return (UserFragmentUserBinding)bind(component, view, R.layout.user_fragment_user);
  }
}
