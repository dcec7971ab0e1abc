/*
 * Holds typed references to the three views of the archive form's third step, plus static
 * factories that create the binding. Each inflate overload ends in inflateInternal with the
 * record_fragment_archive_setup_three layout. Each bind overload casts the binding found for an
 * existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * protected constructor sets the view fields once, and only a concrete subclass can call it.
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
 * Binding for record_fragment_archive_setup_three, step three of the archive form: the list of
 * health rows, the previous text and the submit button (its title follows the archive mode).
 */
public abstract class RecordFragmentArchiveSetupThreeBinding extends ViewDataBinding {
  /**
   * The button that ends the step; the layout's id maps it to slot 3 of the subclass's bindings
   * array.
   */
  @NonNull
  public final CustomMultipleButton recordBtnStepNext;

  /**
   * The RecyclerView that holds the step's rows; it takes no adapter here, so code that uses this
   * binding must attach one.
   */
  @NonNull
  public final RecyclerView recordBuildArchiveRlvStepThree;

  /**
   * The "previous" text; the binding wires no click to it, so any handler is set in code.
   */
  @NonNull
  public final TextView recordTvPervious;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass watches and goes unchanged to ViewDataBinding.
   */
  protected RecordFragmentArchiveSetupThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton recordBtnStepNext, RecyclerView recordBuildArchiveRlvStepThree, TextView recordTvPervious) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnStepNext = recordBtnStepNext;
    this.recordBuildArchiveRlvStepThree = recordBuildArchiveRlvStepThree;
    this.recordTvPervious = recordTvPervious;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the new view is not added to
   * it.
   */
  @NonNull
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is passed through as is to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupThreeBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_three, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until a container adds it.
   */
  @NonNull
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument overload, with root fixed to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupThreeBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_three, null, false, component);
  }

  /**
   * view is expected to be the root of a record_fragment_archive_setup_three layout.
   */
  public static RecordFragmentArchiveSetupThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id passed here selects this binding class.
   */
  @Deprecated
  public static RecordFragmentArchiveSetupThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecordFragmentArchiveSetupThreeBinding)bind(component, view, R.layout.record_fragment_archive_setup_three);
  }
}
