/*
 * Holds typed references to the views of the home_activity_news_detail layout and creates them
 * through the data binding library. The inflate methods inflate that layout, and the bind methods
 * wrap a view already inflated from it. The fields are final and set once in the constructor, so a
 * subclass must pass every view in. Each overload without a component argument falls back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for home_activity_news_detail, the news article page: the toolbar, the cover, the
 * author line and the HTML content in a swipe layout.
 */
public abstract class HomeActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeNewsDetailIvCover;

  @NonNull
  public final ImageView homeNewsIvAvator;

  @NonNull
  public final TextView homeNewsIvChannel;

  @NonNull
  public final TextView homeNewsIvOrigin;

  @NonNull
  public final SmartRefreshLayout homeNewsSrlSwipe;

  @NonNull
  public final TextView homeNewsTvContent;

  @NonNull
  public final TextView homeNewsTvPublishTime;

  @NonNull
  public final TextView homeNewsTvTitle;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Receives the views in the order the subclass reads them from its bindings array; the Impl
   * passes 0 for _localFieldCount, since the layout binds no variables.
   */
  protected HomeActivityNewsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeNewsDetailIvCover, ImageView homeNewsIvAvator, TextView homeNewsIvChannel, TextView homeNewsIvOrigin, SmartRefreshLayout homeNewsSrlSwipe, TextView homeNewsTvContent, TextView homeNewsTvPublishTime, TextView homeNewsTvTitle, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNewsDetailIvCover = homeNewsDetailIvCover;
    this.homeNewsIvAvator = homeNewsIvAvator;
    this.homeNewsIvChannel = homeNewsIvChannel;
    this.homeNewsIvOrigin = homeNewsIvOrigin;
    this.homeNewsSrlSwipe = homeNewsSrlSwipe;
    this.homeNewsTvContent = homeNewsTvContent;
    this.homeNewsTvPublishTime = homeNewsTvPublishTime;
    this.homeNewsTvTitle = homeNewsTvTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so that deprecated
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates home_activity_news_detail into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeActivityNewsDetailBinding>inflateInternal(inflater, R.layout.home_activity_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view.
    return ViewDataBinding.<HomeActivityNewsDetailBinding>inflateInternal(inflater, R.layout.home_activity_news_detail, null, false, component);
  }

  public static HomeActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityNewsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding made for the view is the news detail one, which the
    // cast expects.
    return (HomeActivityNewsDetailBinding)bind(component, view, R.layout.home_activity_news_detail);
  }
}
