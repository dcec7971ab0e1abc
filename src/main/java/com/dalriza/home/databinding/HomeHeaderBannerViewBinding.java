/*
 * Declares the banner header's view handles, its view model slot, and the static ways to get a
 * binding for R.layout.home_header_banner_view. inflate creates new views from that layout, while
 * bind wraps views already inflated from it; both pass through ViewDataBinding to obtain the
 * concrete subclass. The constructor sets the three view fields once. The HomeBannerCardBean is
 * written only through the abstract setViewModel, so the subclass can refresh the banner.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.home.R;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.zhpan.bannerview.BannerViewPager;

public abstract class HomeHeaderBannerViewBinding extends ViewDataBinding {
  @Bindable
  protected HomeBannerCardBean mViewModel;

  public final BannerViewPager homeBvTop;

  public final RecyclerView homeRlvWorksFunction;

  public final ViewFlipper homeViewFlipper;

  protected HomeHeaderBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager homeBvTop, RecyclerView homeRlvWorksFunction, ViewFlipper homeViewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBvTop = homeBvTop;
    this.homeRlvWorksFunction = homeRlvWorksFunction;
    this.homeViewFlipper = homeViewFlipper;
  }

  /**
   * Implementations must store the bean and schedule a rebind, after which the bean's element list
   * is pushed into the banner.
   */
  public abstract void setViewModel(@Nullable HomeBannerCardBean viewModel);

  @Nullable
  public HomeBannerCardBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeaderBannerViewBinding>inflateInternal(inflater, R.layout.home_header_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // it to a view tree.
    return ViewDataBinding.<HomeHeaderBannerViewBinding>inflateInternal(inflater, R.layout.home_header_banner_view, null, false, component);
  }

  public static HomeHeaderBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeaderBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_header_banner_view layout so that the layout id matches.
    return (HomeHeaderBannerViewBinding)bind(component, view, R.layout.home_header_banner_view);
  }
}
