/*
 * Holds typed references to the three views of the archive form's second step, plus static
 * factories that create the binding. The inflate overloads pass the
 * record_fragment_archive_setup_two layout to inflateInternal. The bind overloads cast the binding
 * found for an existing view. Without an explicit component, DataBindingUtil.getDefaultComponent()
 * is used. The protected constructor fills the final view fields once, and a concrete subclass
 * supplies the views.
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

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.record.R;

/**
 * Binding for record_fragment_archive_setup_two, step two of the archive form: the list of habit
 * rows, the previous text and the next button.
 */
public abstract class RecordFragmentArchiveSetupTwoBinding extends ViewDataBinding {
  /**
   * The step's next button, found by id and placed in slot 3 by the subclass.
   */
  @NonNull
  public final CustomMultipleButton recordBtnStepNext;

  /**
   * The RecyclerView of habit rows; this binding sets no adapter or layout manager, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView recordBuildArchiveRlvStepTwo;

  /**
   * The "previous" text; no click is bound here, so navigation back is wired in code.
   */
  @NonNull
  public final TextView recordTvPervious;

  /**
   * _localFieldCount is the count of observable fields the subclass watches; the views arrive
   * already located.
   */
  protected RecordFragmentArchiveSetupTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton recordBtnStepNext, RecyclerView recordBuildArchiveRlvStepTwo, TextView recordTvPervious) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnStepNext = recordBtnStepNext;
    this.recordBuildArchiveRlvStepTwo = recordBuildArchiveRlvStepTwo;
    this.recordTvPervious = recordTvPervious;
  }

  /**
   * With attachToRoot false, root contributes only layout params and the inflated view stays
   * detached.
   */
  @NonNull
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is forwarded unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupTwoBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_two, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view has no layout params until it is added to a container.
   */
  @NonNull
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupTwoBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_two, null, false, component);
  }

  /**
   * view must be the root of a record_fragment_archive_setup_two layout.
   */
  public static RecordFragmentArchiveSetupTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentArchiveSetupTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks this binding type, which is why the cast holds.
    return (RecordFragmentArchiveSetupTwoBinding)bind(component, view, R.layout.record_fragment_archive_setup_two);
  }
}
