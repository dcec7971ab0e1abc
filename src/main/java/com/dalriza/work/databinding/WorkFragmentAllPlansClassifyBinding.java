/*
 * Gives a screen typed access to the views of the layout work_fragment_all_plans_classify without
 * looking them up by id. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those inflate the layout through
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. The two
 * view fields are set once in the constructor and are final after that.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for work_fragment_all_plans_classify: the refresh layout and its list.
 */
public abstract class WorkFragmentAllPlansClassifyBinding extends ViewDataBinding {
  /**
   * The list that sits inside workSrfAllPlanChild. Like the refresh layout below, it is non-null
   * once a binding exists.
   */
  @NonNull
  public final RecyclerView workRlvAllPlanChild;

  @NonNull
  public final SmartRefreshLayout workSrfAllPlanChild;

  protected WorkFragmentAllPlansClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView workRlvAllPlanChild, SmartRefreshLayout workSrfAllPlanChild) {
    // _localFieldCount is the number of observable fields the binding watches. The subclass passes
    // 0 because the layout has none.
    super(_bindingComponent, _root, _localFieldCount);
    this.workRlvAllPlanChild = workRlvAllPlanChild;
    this.workSrfAllPlanChild = workSrfAllPlanChild;
  }

  @NonNull
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience overload: the default component is used, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkFragmentAllPlansClassifyBinding>inflateInternal(inflater, R.layout.work_fragment_all_plans_classify, root, attachToRoot, component);
  }

  @NonNull
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not in any container. The caller
    // must add it to one.
    return ViewDataBinding.<WorkFragmentAllPlansClassifyBinding>inflateInternal(inflater, R.layout.work_fragment_all_plans_classify, null, false, component);
  }

  public static WorkFragmentAllPlansClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkFragmentAllPlansClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup matches this layout, and the result is cast to this
    // type. The view passed in must be the root of work_fragment_all_plans_classify.
    return (WorkFragmentAllPlansClassifyBinding)bind(component, view, R.layout.work_fragment_all_plans_classify);
  }
}
