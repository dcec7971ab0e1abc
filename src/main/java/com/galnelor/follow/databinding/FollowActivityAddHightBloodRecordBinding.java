/*
 * Exposes the three id-carrying views of the follow_activity_add_hight_blood_record layout as
 * final fields. It also offers static inflate and bind entry points that all end in
 * ViewDataBinding's inflateInternal or bind, keyed by that layout id. Use inflate to build a new
 * view tree and bind to wrap a tree that already exists. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so
 * both paths share one implementation.
 */
package com.galnelor.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.galnelor.follow.R;

/**
 * Binding for follow_activity_add_hight_blood_record (高血压随访): the toolbar, the rows and the add button.
 */
public abstract class FollowActivityAddHightBloodRecordBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped view tree and never reassigned, so callers read it
   * directly instead of calling findViewById.
   */
  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final RecyclerView followRlvSwipe;

  @NonNull
  public final TextView recordBtnAdd;

  /**
   * Called by the concrete subclass after it has located the views. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field tracking by it.
   */
  protected FollowActivityAddHightBloodRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, RecyclerView followRlvSwipe, TextView recordBtnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.followRlvSwipe = followRlvSwipe;
    this.recordBtnAdd = recordBtnAdd;
  }

  @NonNull
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the default component for the caller, so this short form and the deprecated form below
    // always inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
   * params and may be null.
   */
  @NonNull
  @Deprecated
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityAddHightBloodRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_hight_blood_record, root, attachToRoot, component);
  }

  @NonNull
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
    // params and stays detached until the caller adds it.
    return ViewDataBinding.<FollowActivityAddHightBloodRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_hight_blood_record, null, false, component);
  }

  public static FollowActivityAddHightBloodRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowActivityAddHightBloodRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from this layout; the layout id lets the binding lookup pick
    // the matching concrete class.
    return (FollowActivityAddHightBloodRecordBinding)bind(component, view, R.layout.follow_activity_add_hight_blood_record);
  }
}
