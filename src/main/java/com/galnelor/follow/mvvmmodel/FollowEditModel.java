/*
 * Creates or updates a follow-up record by sending the map as a JSON body: a POST to the list path
 * for a new record, a PUT to the record's own path for a change. Any response that reaches
 * onSuccess counts as success. Its content is dropped, and the listener gets a new, empty create
 * or modify bean instead. Each operation has its own subscription handle, and cancel stops both.
 */
package com.galnelor.follow.mvvmmodel;

import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.galnelor.follow.bean.FollowModifyFollowRecordBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FollowEditModel<T> extends BaseModel<T> {
    private Disposable disposable;
    @Override
    protected void initLoad() {

    }

    public void createFollowUp(Map<String, String> map) {
        String url = "/patient/follow";

        disposable = EasyHttp.post(url).cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object apiResult) {
                        FollowCreateFollowRecordBean bean = new FollowCreateFollowRecordBean();
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    private Disposable modifyDisposable;

    /**
     * The record id is taken from the map's followId entry; if that entry is missing, string
     * concatenation puts the word null in the path. followId stays in the map, so it is also sent
     * in the JSON body.
     */
    public void modifyFollowUp(Map<String, String> map) {
        String url = "/patient/follow/" + map.get("followId");

        modifyDisposable = EasyHttp.put(url).cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object apiResult) {
                        FollowModifyFollowRecordBean bean = new FollowModifyFollowRecordBean();
                        loadSuccess(tag, (T) bean);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(modifyDisposable);
    }
}
