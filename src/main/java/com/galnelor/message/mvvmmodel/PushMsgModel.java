/*
 * Loads the push record list from /patient/push/record and marks records read through
 * /patient/push/record/read. initLoad always asks for page 1 with 20 items, and refresh sets
 * isRefresh and then calls initLoad. onLoadMore sends whatever paging map the caller builds, and
 * both list loads report through loadSuccess and loadFail. Each kind of request keeps its own
 * handle, and a new call of the same kind overwrites it.
 */
package com.galnelor.message.mvvmmodel;

import com.galnelor.message.bean.MessagePushMsgBean;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PushMsgModel<T> extends BasePagingModel<T> {

    private Disposable disposable;
    private Disposable disposableMore;
    private Disposable disposableRead;

    @Override
    protected void initLoad() {
        Map<String, String> stringMap = new HashMap<>();
        // For example, the query is page=1 and pageSize=20 on every first load and every refresh.
        stringMap.put("page", String.valueOf(1));
        stringMap.put("pageSize", String.valueOf(20));
        // NO_CACHE keeps the first page from ever being served from cache, even though a cache key
        // is set.
        disposable = EasyHttp.get("/patient/push/record")
                .params(stringMap)
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MessagePushMsgBean>() {
                    @Override
                    public void onSuccess(Object tag, MessagePushMsgBean messagePushMsgBean) {
                        loadSuccess(tag, (T) messagePushMsgBean, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }
                });
    }

    public void onLoadMore(Map<String, String> stringMap) {
        // No cacheMode is set here, so this request uses the library's default caching, keyed by
        // the class name.
        disposableMore = EasyHttp.get("/patient/push/record")
                .params(stringMap)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<MessagePushMsgBean>() {
                    @Override
                    public void onSuccess(Object tag, MessagePushMsgBean messagePushMsgBean) {
                        loadSuccess(tag, (T) messagePushMsgBean, isRefresh);
                    }

                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }
                });
    }

    public void onPushAlread(Map<String, String> params) {
        // The mark-read result is never reported: both callbacks are empty, so neither loadSuccess
        // nor loadFail runs for it.
        disposableRead = EasyHttp.post("/patient/push/record/read")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object tag, Object o) {

                    }

                    @Override
                    public void onError(Object tag, ApiException e) {

                    }
                });
    }

    public void refresh() {
        // Set before initLoad so the callbacks of that request see isRefresh as true.
        isRefresh = true;
        initLoad();
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        // All handles are cancelled, covering the first-page load, the last load-more call and
        // the last mark-read call.
        EasyHttp.cancelSubscription(disposableMore);
        EasyHttp.cancelSubscription(disposableRead);
    }
}
