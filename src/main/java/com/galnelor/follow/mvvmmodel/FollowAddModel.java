/*
 * Sends follow-up record requests to the server and reports each outcome to the base model's
 * listeners through loadSuccess or loadFail. createFollowUp posts the map as a JSON body,
 * fetchSpecialFollow reads one record by id, and modifyFollowUp puts the map as JSON onto that
 * record's path. Create and modify report success with a FollowCreateFollowRecordBean whose mode
 * tells the two apart. The fetch passes the parsed FollowVO on as is. Create and fetch share one
 * subscription handle, modify keeps its own, and cancel stops both.
 */
package com.galnelor.follow.mvvmmodel;

import com.galnelor.follow.bean.FollowCreateFollowRecordBean;
import com.dalriza.base.bean.FollowVO;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FollowAddModel<T> extends BaseModel<T> {

    /**
     * Holds the subscription of whichever of createFollowUp or fetchSpecialFollow ran last; a
     * later call overwrites it, so cancel reaches only that latest request.
     */
    private Disposable disposable;
    @Override
    protected void initLoad() {

    }

    /**
     * Every map entry becomes a string field of the JSON body; the result arrives later through
     * the callback, not as a return value.
     */
    public void createFollowUp(Map<String, String> map){
        String url = "/patient/follow";

        disposable = EasyHttp.post(url).cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Request errors reach the listener as the exception's message text.
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult apiResult) {
                        // Only a result code of exactly "OK" is reported as success. Any other code
                        // is reported through loadFail.
                        if (apiResult.getCode().equals("OK")){
                            // mode 0: record was created
                            FollowCreateFollowRecordBean bean = new FollowCreateFollowRecordBean();
                            bean.setMode(0);
                            // The cast to T is unchecked and erased, so the listener receives this
                            // bean whatever T the model was created with.
                            loadSuccess(tag, (T)bean);
                        } else {
                            loadFail(tag, apiResult.getMessage());
                        }
                    }
                });
    }

    public void fetchSpecialFollow(String followId){
        String url = "/patient/follow/" + followId;

        // Unlike create and modify, no result code is checked here; the parsed FollowVO is passed
        // on unchanged.
        disposable = EasyHttp.get(url).cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<FollowVO>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, FollowVO bean) {
                        loadSuccess(tag, (T)bean);
                    }
                });
    }

    private Disposable modifyDisposable;

    public void modifyFollowUp(Map<String, String> map, String followId){
        String url = "/patient/follow/" + followId;

        // Kept in its own field so that a pending create or fetch and a modify can both be
        // cancelled.
        modifyDisposable = EasyHttp.put(url).cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult apiResult) {
                        if (apiResult.getCode().equals("OK")) {
                            // mode 1: record was modified
                            FollowCreateFollowRecordBean bean = new FollowCreateFollowRecordBean();
                            bean.setMode(1);
                            loadSuccess(tag, (T)bean);
                        } else {
                            loadFail(tag, apiResult.getMessage());
                        }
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
