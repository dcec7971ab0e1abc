/*
 * Base binding class for the record_activity_personal_file layout, holding a robot image, a list,
 * the SmartRefreshLayout that wraps it, and an AppCompat toolbar as final fields set once. The
 * short inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take a component. Those inflate or bind this layout id through ViewDataBinding and return
 * the binding the data-binding runtime creates.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.record.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecordActivityPersonalFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recordPersonalIvRobot;

  @NonNull
  public final RecyclerView recordPersonalRlvSwiper;

  @NonNull
  public final SmartRefreshLayout recordPersonalSrlSwiper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass resolves the views from the inflated tree and supplies the count of observable
   * fields it tracks.
   */
  protected RecordActivityPersonalFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView recordPersonalIvRobot, RecyclerView recordPersonalRlvSwiper,
      SmartRefreshLayout recordPersonalSrlSwiper, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordPersonalIvRobot = recordPersonalIvRobot;
    this.recordPersonalRlvSwiper = recordPersonalRlvSwiper;
    this.recordPersonalSrlSwiper = recordPersonalSrlSwiper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the result is already added to root. With it false, root only shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always wraps record_activity_personal_file.
    return ViewDataBinding.<RecordActivityPersonalFileBinding>inflateInternal(inflater, R.layout.record_activity_personal_file, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<RecordActivityPersonalFileBinding>inflateInternal(inflater, R.layout.record_activity_personal_file, null, false, component);
  }

  public static RecordActivityPersonalFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityPersonalFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the runtime selects the binding class by
    // layout id before the cast.
    return (RecordActivityPersonalFileBinding)bind(component, view, R.layout.record_activity_personal_file);
  }
}
