/*
 * Exposes the five id-addressed views of the health archives home and the one layout variable,
 * plus static factories that inflate or bind record_fragment_main. The variable is stored in
 * mClickListener, read back by getClickListener and written by the subclass's setClickListener.
 * The factories pass DataBindingUtil.getDefaultComponent() unless a component is given. The
 * protected constructor sets the view fields once from views the subclass has located.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.record.R;
import com.dalriza.record.fragment.HealthyRecodeFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for record_fragment_main, the health archives home: tabs over a pager, the filter bar,
 * the robot button, and the click listener variable the layout reads.
 */
public abstract class RecordFragmentMainBinding extends ViewDataBinding {
  /**
   * Setting this through setClickListener schedules a rebind that wires the add, translate-fail,
   * filter and robot clicks; assigning the field directly does not.
   */
  @Bindable
  protected HealthyRecodeFragment.ClickEventListener mClickListener;

  /**
   * The robot button; once a listener is bound, its click reaches popupAiRecommend.
   */
  @NonNull
  public final ImageView recordFragmentFabRobot;

  /**
   * The filter direction icon; found by id and given no click wiring by this binding.
   */
  @NonNull
  public final ImageView recordFragmentIvFillterDirection;

  /**
   * The filter bar; its clicks go to switchPopupFilter.
   */
  @NonNull
  public final LinearLayout recordFragmentLlFillter;

  /**
   * The tab strip, found by id; executeBindings never touches it.
   */
  @NonNull
  public final TabLayout recordFragmentTabContainer;

  /**
   * The pager, found by id; nothing in the binding sets its adapter.
   */
  @NonNull
  public final ViewPager recordVpContainer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the five views must already be typed to
   * match these parameters.
   */
  protected RecordFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recordFragmentFabRobot, ImageView recordFragmentIvFillterDirection,
      LinearLayout recordFragmentLlFillter, TabLayout recordFragmentTabContainer,
      ViewPager recordVpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordFragmentFabRobot = recordFragmentFabRobot;
    this.recordFragmentIvFillterDirection = recordFragmentIvFillterDirection;
    this.recordFragmentLlFillter = recordFragmentLlFillter;
    this.recordFragmentTabContainer = recordFragmentTabContainer;
    this.recordVpContainer = recordVpContainer;
  }

  /**
   * Passing null is allowed and clears the four click listeners on the next binding pass.
   */
  public abstract void setClickListener(@Nullable HealthyRecodeFragment.ClickEventListener clickListener);

  /**
   * Returns the value stored most recently, which can be newer than the listeners on the views
   * until the scheduled rebind runs.
   */
  @Nullable
  public HealthyRecodeFragment.ClickEventListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is passed unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentMainBinding>inflateInternal(inflater, R.layout.record_fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root lacks layout params until it is attached.
   */
  @NonNull
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument overload, with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentMainBinding>inflateInternal(inflater, R.layout.record_fragment_main, null, false, component);
  }

  /**
   * view is expected to be the root of a record_fragment_main layout.
   */
  public static RecordFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects this binding type, which makes the cast valid.
   */
  @Deprecated
  public static RecordFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordFragmentMainBinding)bind(component, view, R.layout.record_fragment_main);
  }
}
