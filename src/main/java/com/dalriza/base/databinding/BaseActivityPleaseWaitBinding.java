/*
 * Inflates or binds the base_activity_please_wait layout and gives the caller typed references to
 * its toolbar and its RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's id, and both bind overloads end in ViewDataBinding.bind with the same id. The
 * overloads differ only in the parent, attach flag and binding component they pass on.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.R;
import com.dalriza.base.view.TopToolBarLayout;

/**
 * Typed binding for the base_activity_please_wait layout, exposing the toolbar and the list
 * of the "please wait" page.
 */
public abstract class BaseActivityPleaseWaitBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final RecyclerView baseRlvWait;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is handed to
   * ViewDataBinding as the number of observed local fields it must track.
   */
  protected BaseActivityPleaseWaitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, RecyclerView baseRlvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both view fields are final and set only here, so a binding keeps the same two views for its
    // whole life.
    this.toolbar = toolbar;
    this.baseRlvWait = baseRlvWait;
  }

  @NonNull
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<BaseActivityPleaseWaitBinding>inflateInternal(inflater, R.layout.base_activity_please_wait, parent, attachToParent, component);
  }

  @NonNull
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding
        .<BaseActivityPleaseWaitBinding>inflateInternal(inflater, R.layout.base_activity_please_wait, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_activity_please_wait, or the cast
   * fails.
   */
  public static BaseActivityPleaseWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityPleaseWaitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseActivityPleaseWaitBinding)bind(component, view, R.layout.base_activity_please_wait);
  }
}
