/*
 * Holds typed references to the four views of home_activity_scan and creates them through the data
 * binding library. The inflate methods inflate that layout, and the bind methods wrap a view
 * already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.home.R;
import com.king.zxing.ViewfinderView;

/**
 * Binding for home_activity_scan, the QR scan page: the camera preview, the scan frame over it,
 * the toolbar and the torch button.
 */
public abstract class HomeActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * The subclass passes the views in the order of its bindings array, slots 1 to 4.
   */
  protected HomeActivityScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFlashlight, PreviewView previewView, TopToolBarLayout toolbar, ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.toolbar = toolbar;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_activity_scan into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<HomeActivityScanBinding>inflateInternal(inflater, R.layout.home_activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root itself.
    return ViewDataBinding.<HomeActivityScanBinding>inflateInternal(inflater, R.layout.home_activity_scan, null, false, component);
  }

  public static HomeActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding made for the view is the scan page's, which the cast
    // expects.
    return (HomeActivityScanBinding)bind(component, view, R.layout.home_activity_scan);
  }
}
