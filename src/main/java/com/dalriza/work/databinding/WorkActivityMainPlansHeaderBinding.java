/*
 * Gives typed access to the header showing the year, month, weekday and task progress. A caller
 * inflates it, with or without a parent, or binds an existing header root. The library then builds
 * the concrete subclass, which hands the five views to the protected constructor once. All fields
 * are final, so a caller writes text and progress into the views directly.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.work.R;

/**
 * Binding for work_activity_main_plans_header (the day and its progress above the day's plans).
 */
public abstract class WorkActivityMainPlansHeaderBinding extends ViewDataBinding {
  /**
   * The progress bar for the day's tasks; its label is workMainTvTaskProcess.
   */
  @NonNull
  public final ProgressBar workMainPbProgress;

  @NonNull
  public final TextView workMainTvTaskProcess;

  @NonNull
  public final TextView workMainTvWeek;

  @NonNull
  public final TextView workMainTvYear;

  @NonNull
  public final TextView workMainTvYearMonth;

  /**
   * Reserved for subclasses. The five views arrive in field-name order: progress bar, task text,
   * week, year, then year-month, so the argument positions must match.
   */
  protected WorkActivityMainPlansHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar workMainPbProgress, TextView workMainTvTaskProcess, TextView workMainTvWeek, TextView workMainTvYear, TextView workMainTvYearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workMainPbProgress = workMainPbProgress;
    this.workMainTvTaskProcess = workMainTvTaskProcess;
    this.workMainTvWeek = workMainTvWeek;
    this.workMainTvYear = workMainTvYear;
    this.workMainTvYearMonth = workMainTvYearMonth;
  }

  /**
   * With attachToRoot true the header is added to the parent. With false, the parent only lends
   * its layout parameters.
   */
  @NonNull
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityMainPlansHeaderBinding>inflateInternal(inflater, R.layout.work_activity_main_plans_header, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the header root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityMainPlansHeaderBinding>inflateInternal(inflater, R.layout.work_activity_main_plans_header, null, false, component);
  }

  /**
   * The view must be the root of work_activity_main_plans_header. Its existing children are
   * mapped, not inflated anew.
   */
  public static WorkActivityMainPlansHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityMainPlansHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityMainPlansHeaderBinding)bind(component, view, R.layout.work_activity_main_plans_header);
  }
}
