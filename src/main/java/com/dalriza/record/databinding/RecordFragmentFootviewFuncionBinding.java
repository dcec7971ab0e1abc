/*
 * Gives typed access to the two views of the personal file list footer, plus static factories for
 * the record_fragment_footview_funcion layout. The inflate overloads lead to inflateInternal, and
 * the bind overloads cast the binding found for a given view. When no component is given,
 * DataBindingUtil.getDefaultComponent() fills in. The protected constructor stores the views that
 * a concrete subclass has located.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.record.R;

/**
 * Binding for record_fragment_footview_funcion, the footer of the personal file list: a button to
 * measure with a device and a text to enter a reading by hand.
 */
public abstract class RecordFragmentFootviewFuncionBinding extends ViewDataBinding {
  /**
   * The device measuring button, in slot 1 of the subclass's array; its click handler is set in
   * code, not by this binding.
   */
  @NonNull
  public final Button recordBtnToDeviceInspect;

  /**
   * The manual entry text, in slot 2; like the button, it gets no click listener from this
   * binding.
   */
  @NonNull
  public final TextView recordTvManually;

  /**
   * _localFieldCount, the number of observable fields the subclass tracks, goes straight to
   * ViewDataBinding.
   */
  protected RecordFragmentFootviewFuncionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button recordBtnToDeviceInspect, TextView recordTvManually) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnToDeviceInspect = recordBtnToDeviceInspect;
    this.recordTvManually = recordTvManually;
  }

  /**
   * If attachToRoot is false, root only provides layout params and the footer is returned
   * unattached, as a list footer would need.
   */
  @NonNull
  public static RecordFragmentFootviewFuncionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, null or not, is handed to inflateInternal as is.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentFootviewFuncionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentFootviewFuncionBinding>inflateInternal(inflater, R.layout.record_fragment_footview_funcion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the footer root has no layout params until it is added somewhere.
   */
  @NonNull
  public static RecordFragmentFootviewFuncionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Matches the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentFootviewFuncionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentFootviewFuncionBinding>inflateInternal(inflater, R.layout.record_fragment_footview_funcion, null, false, component);
  }

  /**
   * view should be the root of a record_fragment_footview_funcion layout.
   */
  public static RecordFragmentFootviewFuncionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentFootviewFuncionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id decides which binding type is built.
    return (RecordFragmentFootviewFuncionBinding)bind(component, view, R.layout.record_fragment_footview_funcion);
  }
}
