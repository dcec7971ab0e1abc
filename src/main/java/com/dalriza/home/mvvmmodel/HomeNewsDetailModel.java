/*
 * Fetches one news item by id with a GET request and hands the parsed HomeNewsDetailBean, or only
 * the error's message, to BaseModel's loadSuccess or loadFail; cancel also drops the pending
 * request.
 */
package com.dalriza.home.mvvmmodel;

import com.dalriza.base.config.UrlConfig;
import com.dalriza.base.model.BaseModel;
import com.dalriza.home.bean.HomeNewsDetailBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 资讯详情: one news item, GET /patient/news/{id}.
 */
public class HomeNewsDetailModel<T> extends BaseModel<T> {

    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    public void loadNewsDetail(String id) {
        // The id is appended as a path segment, so id 42 gives HTTP_URL_NEWS_DETAIL/42; a null id
        // becomes the text null.
        disposable = EasyHttp.get(UrlConfig.HTTP_URL_NEWS_DETAIL + "/" + id)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<HomeNewsDetailBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Only the message text goes on, and the view model shows it as the
                        // failure prompt.
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, HomeNewsDetailBean detailBean) {
                        loadSuccess(tag, (T) detailBean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
