/*
 * Gives typed access to the web_activity_pdf layout, which exposes one field, the toolbar. The
 * inflate overloads create the layout, and the bind overloads wrap a view already built from it.
 * The shorter forms pass DataBindingUtil's default component to the deprecated ones, which name
 * the layout id.
 */
package com.hb.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hb.web.R;
import com.dalriza.base.view.TopToolBarLayout;

/**
 * Binding for web_activity_pdf, the bundled PDF page: the toolbar; the PDF view is looked up by
 * id.
 */
public abstract class WebActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  protected WebActivityPdfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once, from the view the subclass constructor found in its mapped views array.
    this.toolbar = toolbar;
  }

  @NonNull
  public static WebActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebActivityPdfBinding>inflateInternal(inflater, R.layout.web_activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static WebActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<WebActivityPdfBinding>inflateInternal(inflater, R.layout.web_activity_pdf, null, false, component);
  }

  public static WebActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityPdfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from web_activity_pdf; the module's mapper checks the tag and
    // throws for a wrong one.
    return (WebActivityPdfBinding)bind(component, view, R.layout.web_activity_pdf);
  }
}
