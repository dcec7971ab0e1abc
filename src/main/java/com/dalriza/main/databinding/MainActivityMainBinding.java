/*
 * Abstract data-binding class for the main_activity_main layout, exposing its bottom navigation
 * bar, toolbar and view pager as final fields. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout resource, and the bind overloads attach to a
 * view tree that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.dalriza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.NoScrollViewPager;
import com.dalriza.base.view.BottomNavigationBar;
import com.dalriza.main.R;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationBar mainActivityBn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoScrollViewPager vpMain;

  /**
   * The three views are passed in already located by the subclass, so these fields are set once
   * and never reassigned.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationBar mainActivityBn, Toolbar toolbar, NoScrollViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityBn = mainActivityBn;
    this.toolbar = toolbar;
    this.vpMain = vpMain;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object component) {
    // The root and attachToRoot flag go straight to inflateInternal, so the caller decides whether
    // the inflated tree is added to root.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, Object component) {
    // The runtime picks the binding class from the layout id, so the cast holds only if view was
    // inflated from main_activity_main.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
