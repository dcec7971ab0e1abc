/*
 * Holds typed references to one tab page of the archives home, a refresh layout around a
 * RecyclerView, plus static factories for record_fragment_main_classify. The inflate overloads
 * lead to inflateInternal, and the bind overloads cast the binding found for an existing view.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. The protected
 * constructor stores the two views a concrete subclass has located.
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

import com.dalriza.record.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for record_fragment_main_classify, one page of the health archives tabs: a
 * pull-to-refresh list.
 */
public abstract class RecordFragmentMainClassifyBinding extends ViewDataBinding {
  /**
   * The page's RecyclerView; this binding gives it no adapter or layout manager, so the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView recordFragmentMainClassifyRlLibrary;

  /**
   * The SmartRefreshLayout wrapping the list; refresh and load callbacks are not set here.
   */
  @NonNull
  public final SmartRefreshLayout recordFragmentMainClassifySrlSwripe;

  /**
   * _localFieldCount goes straight to ViewDataBinding; both views must already be located and
   * typed.
   */
  protected RecordFragmentMainClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recordFragmentMainClassifyRlLibrary, SmartRefreshLayout recordFragmentMainClassifySrlSwripe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordFragmentMainClassifyRlLibrary = recordFragmentMainClassifyRlLibrary;
    this.recordFragmentMainClassifySrlSwripe = recordFragmentMainClassifySrlSwripe;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the page view is returned
   * detached, which a pager page expects.
   */
  @NonNull
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component to inflateInternal as is, including null.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentMainClassifyBinding>inflateInternal(inflater, R.layout.record_fragment_main_classify, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no layout params until it is attached.
   */
  @NonNull
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentMainClassifyBinding>inflateInternal(inflater, R.layout.record_fragment_main_classify, null, false, component);
  }

  /**
   * view is expected to be the root of a record_fragment_main_classify layout.
   */
  public static RecordFragmentMainClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects this binding type, so the cast holds.
   */
  @Deprecated
  public static RecordFragmentMainClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecordFragmentMainClassifyBinding)bind(component, view, R.layout.record_fragment_main_classify);
  }
}
