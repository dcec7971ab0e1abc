/*
 * Gives typed access to web_activity_web's toolbar and WebView. The inflate methods create the
 * layout through ViewDataBinding.inflateInternal, and the bind methods wrap a view already built
 * from it. Each non-deprecated overload only fills in DataBindingUtil's default component. The
 * concrete subclass calls the protected constructor with the views it located by id.
 */
package com.hb.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.hb.web.R;

/**
 * Binding for web_activity_web, the web page: the toolbar with the title, and the WebView.
 */
public abstract class WebActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * WebActivity enables JavaScript on this view, sets its client and loads the intent's URL into
   * it.
   */
  @NonNull
  public final WebView webView;

  protected WebActivityWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the root is added to that parent; with false, the
    // parent only supplies layout params.
    return ViewDataBinding.<WebActivityWebBinding>inflateInternal(inflater, R.layout.web_activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebActivityWebBinding>inflateInternal(inflater, R.layout.web_activity_web, null, false, component);
  }

  public static WebActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper throws IllegalArgumentException when the view's tag is not
    // "layout/web_activity_web_0".
    return (WebActivityWebBinding)bind(component, view, R.layout.web_activity_web);
  }
}
