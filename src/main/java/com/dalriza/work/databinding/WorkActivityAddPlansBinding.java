/*
 * Keeps direct references to the plan form's views and offers three ways to get them: inflate a
 * new view tree with a parent, inflate one without a parent, or attach to a view tree that already
 * exists. Each path ends in the data binding library. The library builds the concrete subclass,
 * and that subclass fills the final fields once through the protected constructor.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;

/**
 * Binding for work_activity_add_plans (the plan form, also the follow-up form of a plan): its five
 * views with ids.
 */
public abstract class WorkActivityAddPlansBinding extends ViewDataBinding {
  @NonNull
  public final EditText workEtCreate;

  @NonNull
  public final RecyclerView workRlvAddScheme;

  @NonNull
  public final TopToolBarLayout workTopToolbar;

  @NonNull
  public final CustomMultipleButton workTvCreateNote;

  @NonNull
  public final TextView workTvRecordCount;

  /**
   * Only subclasses call this, after the views are resolved. The parameters follow field-name
   * order, not layout order, so each view must go into its matching slot; a swap shows up as a
   * ClassCastException or a wrong view.
   */
  protected WorkActivityAddPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText workEtCreate, RecyclerView workRlvAddScheme, TopToolBarLayout workTopToolbar, CustomMultipleButton workTvCreateNote, TextView workTvRecordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workEtCreate = workEtCreate;
    this.workRlvAddScheme = workRlvAddScheme;
    this.workTopToolbar = workTopToolbar;
    this.workTvCreateNote = workTvCreateNote;
    this.workTvRecordCount = workTvRecordCount;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
   * root is added to it.
   */
  @NonNull
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityAddPlansBinding>inflateInternal(inflater, R.layout.work_activity_add_plans, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityAddPlansBinding>inflateInternal(inflater, R.layout.work_activity_add_plans, null, false, component);
  }

  /**
   * The view must be the root of work_activity_add_plans. The binding reads the views already
   * under it instead of inflating new ones.
   */
  public static WorkActivityAddPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityAddPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityAddPlansBinding)bind(component, view, R.layout.work_activity_add_plans);
  }
}
