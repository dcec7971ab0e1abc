/*
 * Defines the abstract data binding for layout follow_activity_add_follow_record. It exposes the
 * toolbar, two collapsible sections (base info and behaviour), the high blood pressure and
 * diabetes sub-form tiles, and the save button. Each section has a header row, a title, an arrow
 * image and its own RecyclerView. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, with the default component from DataBindingUtil when none is given. The
 * concrete instance comes from FollowActivityAddFollowRecordBindingImpl.
 */
package com.galnelor.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.galnelor.follow.R;

/**
 * Binding for follow_activity_add_follow_record (随访记录): the two collapsible lists, the two sub-form tiles and save.
 */
public abstract class FollowActivityAddFollowRecordBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Header row of the base info section; its title and arrow follow, then the list it shows or
   * hides.
   */
  @NonNull
  public final RelativeLayout followProviderRlExpandBaseInfo;

  @NonNull
  public final TextView followProviderTvExpandBaseInfo;

  @NonNull
  public final ImageView followProviderIvExpandBaseInfo;

  /**
   * Holds the base info rows.
   */
  @NonNull
  public final RecyclerView followRlvExpandBaseInfo;

  /**
   * Header row of the behaviour section, set up the same way as the base info header.
   */
  @NonNull
  public final RelativeLayout followProviderRlExpandBehavior;

  @NonNull
  public final TextView followProviderTvExpandBehavior;

  @NonNull
  public final ImageView followProviderIvExpandBehavior;

  /**
   * Holds the behaviour rows, such as the ones that FollowBehaviorAdapter supplies.
   */
  @NonNull
  public final RecyclerView followRlvExpandBehavior;

  /**
   * Tile that leads to the high blood pressure sub-form. Its record is sent as followBloodDTO.
   */
  @NonNull
  public final TextView followIvFunHighBlood;

  /**
   * Tile that leads to the diabetes sub-form. Its record is sent as followDiabetesDTO.
   */
  @NonNull
  public final TextView followIvFunDiabetes;

  @NonNull
  public final TextView followBtnSave;

  /**
   * The twelve views arrive in the same order as the slots 1 to 12 in the Impl's id table and are
   * assigned once.
   */
  protected FollowActivityAddFollowRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, RelativeLayout followProviderRlExpandBaseInfo, TextView followProviderTvExpandBaseInfo, ImageView followProviderIvExpandBaseInfo, RecyclerView followRlvExpandBaseInfo, RelativeLayout followProviderRlExpandBehavior, TextView followProviderTvExpandBehavior, ImageView followProviderIvExpandBehavior, RecyclerView followRlvExpandBehavior, TextView followIvFunHighBlood, TextView followIvFunDiabetes, TextView followBtnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.followProviderRlExpandBaseInfo = followProviderRlExpandBaseInfo;
    this.followProviderTvExpandBaseInfo = followProviderTvExpandBaseInfo;
    this.followProviderIvExpandBaseInfo = followProviderIvExpandBaseInfo;
    this.followRlvExpandBaseInfo = followRlvExpandBaseInfo;
    this.followProviderRlExpandBehavior = followProviderRlExpandBehavior;
    this.followProviderTvExpandBehavior = followProviderTvExpandBehavior;
    this.followProviderIvExpandBehavior = followProviderIvExpandBehavior;
    this.followRlvExpandBehavior = followRlvExpandBehavior;
    this.followIvFunHighBlood = followIvFunHighBlood;
    this.followIvFunDiabetes = followIvFunDiabetes;
    this.followBtnSave = followBtnSave;
  }

  /**
   * If attachToRoot is true, the inflated layout is added to root. If it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityAddFollowRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_follow_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowActivityAddFollowRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_follow_record, null, false, component);
  }

  /**
   * The view must be the root of follow_activity_add_follow_record; the result is cast to this
   * class.
   */
  public static FollowActivityAddFollowRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowActivityAddFollowRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FollowActivityAddFollowRecordBinding)bind(component, view, R.layout.follow_activity_add_follow_record);
  }
}
