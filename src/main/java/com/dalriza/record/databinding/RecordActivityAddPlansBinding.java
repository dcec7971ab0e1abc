/*
 * Base binding class for the record_activity_add_plans layout, holding its search list, search
 * field, search button text and toolbar as final fields set once in the constructor. The static
 * factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those call inflateInternal or ViewDataBinding.bind with this layout id
 * and return whatever binding the data-binding runtime builds for it.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.DelEditView;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;

public abstract class RecordActivityAddPlansBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recordRlvSearchPatient;

  @NonNull
  public final DelEditView recordSearchDevSoul;

  @NonNull
  public final TextView recordSearchTvSearch;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already resolved from the inflated layout.
   */
  protected RecordActivityAddPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recordRlvSearchPatient, DelEditView recordSearchDevSoul,
      TextView recordSearchTvSearch, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRlvSearchPatient = recordRlvSearchPatient;
    this.recordSearchDevSoul = recordSearchDevSoul;
    this.recordSearchTvSearch = recordSearchTvSearch;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, so the returned binding always wraps
    // record_activity_add_plans.
    return ViewDataBinding.<RecordActivityAddPlansBinding>inflateInternal(inflater, R.layout.record_activity_add_plans, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is detached and the caller must add it to a view hierarchy.
    return ViewDataBinding.<RecordActivityAddPlansBinding>inflateInternal(inflater, R.layout.record_activity_add_plans, null, false, component);
  }

  public static RecordActivityAddPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityAddPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the runtime picks the binding type by the layout id,
    // and the result is cast to this class.
    return (RecordActivityAddPlansBinding)bind(component, view, R.layout.record_activity_add_plans);
  }
}
