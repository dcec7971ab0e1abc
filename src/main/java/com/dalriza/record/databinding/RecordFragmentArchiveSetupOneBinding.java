/*
 * Base binding type for step one's layout. It exposes the two views as final fields that the
 * implementation's constructor sets once. Its static factories route inflation through
 * `inflateInternal` and existing-view binding through `bind`, always with
 * `R.layout.record_fragment_archive_setup_one`. The overloads without a component pass
 * `DataBindingUtil.getDefaultComponent()` to the deprecated overloads that take one.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.record.R;

/**
 * Binding for record_fragment_archive_setup_one, step one of the archive form: the list of base
 * information rows and the next button.
 */
public abstract class RecordFragmentArchiveSetupOneBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton recordBtnStepNext;

  @NonNull
  public final RecyclerView recordBuildArchiveRlvBaseInfo;

  /**
   * `_localFieldCount` passes through to `ViewDataBinding` unchanged.
   */
  protected RecordFragmentArchiveSetupOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton recordBtnStepNext, RecyclerView recordBuildArchiveRlvBaseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnStepNext = recordBtnStepNext;
    this.recordBuildArchiveRlvBaseInfo = recordBuildArchiveRlvBaseInfo;
  }

  /**
   * When `attachToRoot` is true the inflated view is added to `root`. When it is false, `root`
   * only supplies layout parameters and may be null.
   */
  @NonNull
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one step, so the returned binding already holds
    // both views.
    return ViewDataBinding.<RecordFragmentArchiveSetupOneBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_one, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which the deprecated overload it calls does by passing null and
   * false.
   */
  @NonNull
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupOneBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_one, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, rather than inflating a new one.
   */
  public static RecordFragmentArchiveSetupOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentArchiveSetupOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout id.
    return (RecordFragmentArchiveSetupOneBinding)bind(component, view, R.layout.record_fragment_archive_setup_one);
  }
}
