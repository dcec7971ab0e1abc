/*
 * Types the base_view_custom_toolbar layout and hands out its six views as public final fields, so
 * callers can set text, icons and listeners on them directly. The views arrive once, through the
 * constructor, after inflation or binding, and both of those go through ViewDataBinding with this
 * layout id. The class declares no variables, so nothing here is filled by binding expressions.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;

/**
 * Typed binding for the base_view_custom_toolbar layout, exposing the back button, title, right
 * text, right icon and bottom line of the toolbar.
 */
public abstract class BaseViewCustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseIvRightFun;

  @NonNull
  public final ImageView baseIvTopToolbarBack;

  @NonNull
  public final LinearLayout baseLlTopToolbarBack;

  @NonNull
  public final TextView baseTbRightTitle;

  @NonNull
  public final TextView baseTbTitle;

  /**
   * Typed only as View, so callers can change its visibility or background but get no
   * widget-specific calls.
   */
  @NonNull
  public final View baseVToolbar;

  protected BaseViewCustomToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseIvRightFun, ImageView baseIvTopToolbarBack,
      LinearLayout baseLlTopToolbarBack, TextView baseTbRightTitle, TextView baseTbTitle,
      View baseVToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored as given and the constructor looks up nothing itself. Whoever
    // constructs it must pass the layout's own views in this parameter order.
    this.baseIvRightFun = baseIvRightFun;
    this.baseIvTopToolbarBack = baseIvTopToolbarBack;
    this.baseLlTopToolbarBack = baseLlTopToolbarBack;
    this.baseTbRightTitle = baseTbRightTitle;
    this.baseTbTitle = baseTbTitle;
    this.baseVToolbar = baseVToolbar;
  }

  @NonNull
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<BaseViewCustomToolbarBinding>inflateInternal(inflater, R.layout.base_view_custom_toolbar, parent, attachToParent, component);
  }

  @NonNull
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the toolbar root's layout params are not applied until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding
        .<BaseViewCustomToolbarBinding>inflateInternal(inflater, R.layout.base_view_custom_toolbar, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_view_custom_toolbar, or the cast
   * fails.
   */
  public static BaseViewCustomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewCustomToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseViewCustomToolbarBinding)bind(component, view, R.layout.base_view_custom_toolbar);
  }
}
