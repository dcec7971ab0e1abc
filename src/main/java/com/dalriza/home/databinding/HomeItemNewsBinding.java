/*
 * Gives typed, non-null handles to a news card's time text, image and content text, taken from the
 * home_item_news layout. The inflate overloads narrow down to inflateInternal with that layout id.
 * The shorter ones fill in the default component, and the single-argument form also uses a null
 * parent without attaching. bind instead wraps a view tree already built from the layout. The
 * constructor stores the three views exactly once, in the order the subclass passes them.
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

import com.dalriza.home.R;

/**
 * Binding for home_item_news, one news card of the home list: its date, title and cover.
 */
public abstract class HomeItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeItemTvTime;

  @NonNull
  public final ImageView homeNewsAvator;

  @NonNull
  public final TextView homeNewsContent;

  /**
   * Argument order matters: the subclass passes the text at mapping index 1, the image at 2 and
   * the content text at 3.
   */
  protected HomeItemNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView homeItemTvTime, ImageView homeNewsAvator, TextView homeNewsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemTvTime = homeItemTvTime;
    this.homeNewsAvator = homeNewsAvator;
    this.homeNewsContent = homeNewsContent;
  }

  @NonNull
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated card is added to root at once, while false only
    // borrows root's layout parameters.
    return ViewDataBinding.<HomeItemNewsBinding>inflateInternal(inflater, R.layout.home_item_news, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemNewsBinding>inflateInternal(inflater, R.layout.home_item_news, null, false, component);
  }

  public static HomeItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemNewsBinding)bind(component, view, R.layout.home_item_news);
  }
}
