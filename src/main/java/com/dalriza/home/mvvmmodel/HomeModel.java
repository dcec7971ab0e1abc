/*
 * Fetches the home tab's data over HTTP: the banner cards, a page of news and the unread message
 * count. Each load method starts one GET request, keeps its Disposable in a field and reports the
 * parsed body through the inherited loadSuccess or loadFail, together with isRefresh. All three
 * results go out through the same channel as an unchecked T, so the receiver tells them apart by
 * the object's runtime type. cancel stops the inherited work first and then the three requests.
 */
package com.dalriza.home.mvvmmodel;

import com.dalriza.base.config.UrlConfig;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.dalriza.home.bean.HomeNewsBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 首页: the banners, the news pages and the unread message count.
 */
public class HomeModel<T> extends BasePagingModel<T> {

    /**
     * Each field holds only the latest request of its kind, because a second call overwrites it;
     * cancel reaches that latest one.
     */
    private Disposable bannerDisposable;
    private Disposable newsDisposable;
    private Disposable countDisposable;

    @Override
    protected void initLoad() {

    }

    /**
     * 首页轮播Banner
     */
    public void loadBanner() {
        // NO_CACHE sends every call to the network without using EasyHttp's cache.
        bannerDisposable = EasyHttp.get(UrlConfig.HTTP_URL_HOME_BANNER)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeBannerCardBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeBannerCardBean bannerCardBean) {
                        // The cast is unchecked under erasure, so a body that does not fit T fails
                        // only where the receiver uses it.
                        loadSuccess(tag, (T) bannerCardBean, isRefresh);
                    }
                });
    }

    /**
     * 资讯列表: params page and pageSize.
     */
    public void loadNews(Map<String, String> params) {
        // params become the query of the request, e.g. page=2 and pageSize=10.
        newsDisposable = EasyHttp.get(UrlConfig.HTTP_URL_HOME_NEWS)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeNewsBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, HomeNewsBean newsBean) {
                        loadSuccess(tag, (T) newsBean, isRefresh);
                    }
                });
    }

    /**
     * 未读消息数: the data is the count.
     */
    public void loadUnreadCount() {
        countDisposable = EasyHttp.get(UrlConfig.HTTP_URL_UNREAD_MESSAGE_COUNT)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, Integer count) {
                        loadSuccess(tag, (T) count, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(bannerDisposable);
        EasyHttp.cancelSubscription(newsDisposable);
        EasyHttp.cancelSubscription(countDisposable);
    }
}
