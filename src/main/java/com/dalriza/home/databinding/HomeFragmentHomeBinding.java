/*
 * Declares the home screen layout's view handles, its click-listener slot, and the static ways to
 * get a binding for R.layout.home_fragment_home. The inflate overloads create fresh views from
 * that layout, while bind wraps views already inflated from it; each path ends in ViewDataBinding,
 * which returns the concrete subclass. The constructor fills the eight final view fields once, and
 * they are never reassigned. The listener field is written only through the abstract setter, so
 * the subclass can schedule a rebind.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.home.R;
import com.dalriza.home.fragment.HomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @Bindable
  protected HomeFragment.ClickEventListener mClickEventListener;

  public final ImageView homeIvNetCandle;

  public final ImageView homeIvNetSearch;

  public final ImageView homeIvScrollUp;

  public final LinearLayout homeLlSearch;

  public final RecyclerView homeRlvNews;

  public final SmartRefreshLayout homeSrlSwipe;

  public final TextView homeTvMsgCount;

  public final Toolbar toolbar;

  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeIvNetCandle, ImageView homeIvNetSearch, ImageView homeIvScrollUp,
      LinearLayout homeLlSearch, RecyclerView homeRlvNews, SmartRefreshLayout homeSrlSwipe,
      TextView homeTvMsgCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIvNetCandle = homeIvNetCandle;
    this.homeIvNetSearch = homeIvNetSearch;
    this.homeIvScrollUp = homeIvScrollUp;
    this.homeLlSearch = homeLlSearch;
    this.homeRlvNews = homeRlvNews;
    this.homeSrlSwipe = homeSrlSwipe;
    this.homeTvMsgCount = homeTvMsgCount;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the listener and request a rebind so the views' click handlers
   * follow it; passing null removes those handlers.
   */
  public abstract void setClickEventListener(@Nullable HomeFragment.ClickEventListener clickEventListener);

  @Nullable
  public HomeFragment.ClickEventListener getClickEventListener() {
    return mClickEventListener;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root serves only as the layout parent unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached, and the caller must add
    // binding.getRoot() to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, null, false, component);
  }

  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so view must be the root of a
    // home_fragment_home layout.
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
