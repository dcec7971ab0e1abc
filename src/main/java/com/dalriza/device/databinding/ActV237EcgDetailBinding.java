/*
 * Typed access to the act_v237_ecg_detail layout, through which callers reach its toolbar. The
 * inflate overloads create a fresh tree, and the bind overloads wrap one already inflated. Every
 * path passes this layout id to the data-binding library, and an omitted component defaults to
 * DataBindingUtil's.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class ActV237EcgDetailBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  protected ActV237EcgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The toolbar field is final, so it stays fixed for the binding's lifetime.
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent right away; false lets the caller attach the
    // returned root later.
    return ViewDataBinding.<ActV237EcgDetailBinding>inflateInternal(inflater, R.layout.act_v237_ecg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActV237EcgDetailBinding>inflateInternal(inflater, R.layout.act_v237_ecg_detail, null, false, component);
  }

  /**
   * The view must be the root of an act_v237_ecg_detail tree, whose layout id goes to the library
   * with it.
   */
  public static ActV237EcgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActV237EcgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActV237EcgDetailBinding)bind(component, view, R.layout.act_v237_ecg_detail);
  }
}
