/*
 * Loads the work home page's plan list and cancels single plans, forwarding results through the
 * paging model's callbacks with its isRefresh flag. onLoadCalendarFilter GETs the task list with
 * the caller's filter map and hands on the parsed WorkMainPlansBean. requestCancelPlans POSTs to a
 * per-task cancel path. Each request has its own disposable, and cancel disposes both.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.work.bean.WorkMainCancelPlansBean;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 工作首页模型层
 */
public class WorkMainModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    private Disposable cancelDisposable;

    @Override
    protected void initLoad() {
    }

    @Override
    public void cancel() {
        super.cancel();

        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(cancelDisposable);
    }

    /**
     * 获取数据
     */
    public void onLoadCalendarFilter(Map<String, String> map) {
        // Unlike the other requests here, no cache mode is set; the cache key is the class's
        // simple name, so every filter map shares one key.
        disposable = ((GetRequest) ((GetRequest) EasyHttp.get("/patient/task")
                .cacheKey(this.getClass().getSimpleName()))
                .params(map))
                .execute(new SimpleCallBack<WorkMainPlansBean>() {
                    @Override
                    public void onError(Object o, ApiException e) {
                        // Like the other models, this passes the ApiException's message.
                        loadFail(o, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object o, WorkMainPlansBean workMainPlansBean) {
                        loadSuccess(o, (T) workMainPlansBean, isRefresh);
                    }
                });
    }

    public void onLoadMore(Map<String, String> map) {

    }

    public void requestCancelPlans(Map<String, String> bodyMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(bodyMap));
        // The map supplies the task id for the path and is also sent both as the JSON body and as
        // request parameters.
        cancelDisposable = ((PostRequest) ((PostRequest) EasyHttp.post("/patient/task/" + bodyMap.get("id") + "/cancel")
                .requestBody(requestBody)
                .cacheMode(CacheMode.NO_CACHE))
                .params(bodyMap))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object o, ApiException e) {
                        loadFail(o, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object o, Object o2) {
                        // Success is reported only when the response equals the string "success";
                        // any other value reaches neither loadSuccess nor loadFail, so the
                        // listener hears nothing.
                        if (o2.equals("success")) {
                            loadSuccess(o, (T) new WorkMainCancelPlansBean(), isRefresh);
                        }
                    }
                });
    }
}
