/*
 * Holds the five id-carrying views of the follow_activity_edit_follow layout as final fields: a
 * toolbar, a RecyclerView, an EditText, a TextView and a CustomMultipleButton. Every static
 * inflate and bind overload resolves to ViewDataBinding with the
 * R.layout.follow_activity_edit_follow id. The short overloads insert
 * DataBindingUtil.getDefaultComponent() and call their deprecated twins, so a change of inflation
 * behaviour belongs in the two inflateInternal calls and the single bind call.
 */
package com.galnelor.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.galnelor.follow.R;

/**
 * Binding for follow_activity_edit_follow (添加/修改随访记录): the rows, the text with its count and submit.
 */
public abstract class FollowActivityEditFollowBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is filled once by the constructor from the view mapped to its
   * id and never changes afterwards.
   */
  @NonNull
  public final TopToolBarLayout workTopToolbar;

  @NonNull
  public final RecyclerView workRlvAddScheme;

  /**
   * The typed EditText reference lets callers read or listen to its text without a cast.
   */
  @NonNull
  public final EditText followEtInput;

  @NonNull
  public final TextView followTvInputCount;

  @NonNull
  public final CustomMultipleButton workTvCreateNote;

  /**
   * The subclass passes the views in the same order as its id slots 1 to 5; _localFieldCount sizes
   * ViewDataBinding's observable tracking.
   */
  protected FollowActivityEditFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout workTopToolbar, RecyclerView workRlvAddScheme, EditText followEtInput, TextView followTvInputCount, CustomMultipleButton workTvCreateNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workTopToolbar = workTopToolbar;
    this.workRlvAddScheme = workRlvAddScheme;
    this.followEtInput = followEtInput;
    this.followTvInputCount = followTvInputCount;
    this.workTvCreateNote = workTvCreateNote;
  }

  @NonNull
  public static FollowActivityEditFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not hold one, and keeps a single code path
    // through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityEditFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only provides layout params.
    return ViewDataBinding.<FollowActivityEditFollowBinding>inflateInternal(inflater, R.layout.follow_activity_edit_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FollowActivityEditFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityEditFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no parent layout params are applied to the root, and the root is
    // returned detached.
    return ViewDataBinding.<FollowActivityEditFollowBinding>inflateInternal(inflater, R.layout.follow_activity_edit_follow, null, false, component);
  }

  public static FollowActivityEditFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowActivityEditFollowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding class for the given view, which must be a tree
    // inflated from this layout.
    return (FollowActivityEditFollowBinding)bind(component, view, R.layout.follow_activity_edit_follow);
  }
}
