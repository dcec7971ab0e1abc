/*
 * Gives typed access to the day's plan list, its refresh wrapper and the empty notice, and carries
 * one bindable variable, the click listener. The variable lives here, but it is written only
 * through the abstract setter. The subclass implements that setter so it can mark itself dirty and
 * reattach the header buttons' handlers. Instances come from inflating the layout or from binding
 * an existing root.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.work.R;
import com.dalriza.work.activity.WorkMainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for work_activity_main_plans: the list of the day's plans in its refresh layout, the
 * empty notice, and the click listener variable that the header buttons (back, calendar, add,
 * all) call.
 */
public abstract class WorkActivityMainPlansBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView workActivityMainRlvPlans;

  @NonNull
  public final SmartRefreshLayout workActivityMainSrlPlans;

  @NonNull
  public final LinearLayout workMainLlEmpty;

  @Bindable
  protected WorkMainActivity.WorkMainClickEventListener mClickListener;

  protected WorkActivityMainPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView workActivityMainRlvPlans, SmartRefreshLayout workActivityMainSrlPlans,
      LinearLayout workMainLlEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workActivityMainRlvPlans = workActivityMainRlvPlans;
    this.workActivityMainSrlPlans = workActivityMainSrlPlans;
    this.workMainLlEmpty = workMainLlEmpty;
  }

  /**
   * An implementation must store the value and also schedule a rebind. The buttons' handlers are
   * replaced only during executeBindings, so storing alone changes nothing on screen.
   */
  public abstract void setClickListener(@Nullable WorkMainActivity.WorkMainClickEventListener clickListener);

  /**
   * Returns the last listener set, or null if none has been set.
   */
  @Nullable
  public WorkMainActivity.WorkMainClickEventListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters. With true, the new root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityMainPlansBinding>inflateInternal(inflater, R.layout.work_activity_main_plans, root, attachToRoot, component);
  }

  @NonNull
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityMainPlansBinding>inflateInternal(inflater, R.layout.work_activity_main_plans, null, false, component);
  }

  public static WorkActivityMainPlansBinding bind(@NonNull View view) {
    // The view must be the root of work_activity_main_plans. Views are read from it, not inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityMainPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityMainPlansBinding)bind(component, view, R.layout.work_activity_main_plans);
  }
}
