/*
 * Loads the chat session list from /patient/chat/session: page 1 with 20 items on refresh, or
 * whatever page the caller builds for onLoadMore. initLoad does nothing, so data arrives only
 * after one of those two calls. Both pass the parsed bean to loadSuccess and, on error, pass only
 * the exception message to loadFail.
 */
package com.galnelor.message.mvvmmodel;

import com.galnelor.message.bean.MessageSpeciMegBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SpecialMsgModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable disposableMore;

    @Override
    protected void initLoad() {
    }

    public void onLoadMore(Map<String, String>stringMap) {
        disposableMore = EasyHttp.get("/patient/chat/session")
                .params(stringMap)
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessageSpeciMegBean>() {
                    @Override
                    public void onSuccess(Object tag, MessageSpeciMegBean t) {
                        loadSuccess(tag, (T) t, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Only the message text is passed on, so the caller receives no error code
                        // here.
                        loadFail(tag, e.getMessage(), isRefresh);
                    }
                });
    }

    public void refresh() {
        // Set before the request so its response is reported as a refresh.
        isRefresh=true;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("page", String.valueOf(1));
        stringMap.put("pageSize", String.valueOf(20));
        // Unlike onLoadMore, this call sets no cacheMode, so the first page uses the library's
        // default caching under the class-name key.
        disposable = EasyHttp.get("/patient/chat/session")
                .params(stringMap)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<MessageSpeciMegBean>() {
                    @Override
                    public void onSuccess(Object tag, MessageSpeciMegBean messageSpeciMegBean) {
                        loadSuccess(tag, (T) messageSpeciMegBean, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);

                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Each handle refers only to the latest request of its kind.
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(disposableMore);
    }


}
