/*
 * Base binding class for the record_activity_build_archive layout, exposing a patient list, a
 * search field, a search text view and a toolbar as final fields assigned once. Each inflate or
 * bind overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to
 * the overload with one. That overload calls inflateInternal or ViewDataBinding.bind with this
 * layout id, and the data-binding runtime creates the matching binding object.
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

public abstract class RecordActivityBuildArchiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recordRlvSearchPatient;

  @NonNull
  public final DelEditView recordSearchDevSoul;

  @NonNull
  public final TextView recordSearchTvSearch;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The subclass resolves the four views from the inflated tree and passes them here along with
   * its observable-field count.
   */
  protected RecordActivityBuildArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recordRlvSearchPatient, DelEditView recordSearchDevSoul,
      TextView recordSearchTvSearch, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRlvSearchPatient = recordRlvSearchPatient;
    this.recordSearchDevSoul = recordSearchDevSoul;
    this.recordSearchTvSearch = recordSearchTvSearch;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding from here wraps record_activity_build_archive.
    return ViewDataBinding.<RecordActivityBuildArchiveBinding>inflateInternal(inflater, R.layout.record_activity_build_archive, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from the root element are not applied
    // against any container.
    return ViewDataBinding.<RecordActivityBuildArchiveBinding>inflateInternal(inflater, R.layout.record_activity_build_archive, null, false, component);
  }

  public static RecordActivityBuildArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityBuildArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be this layout's root; the runtime chooses the binding type from the
    // layout id before the cast.
    return (RecordActivityBuildArchiveBinding)bind(component, view, R.layout.record_activity_build_archive);
  }
}
