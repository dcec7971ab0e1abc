/*
 * Creates and edits follow-up records with JSON requests and reports each outcome through the
 * BaseModel load callbacks. createFollowUp POSTs the map, and modifyFollowUp PUTs it to a path
 * built from its followId entry. Neither reads the response body; each signals success with a new
 * empty bean of its own type, so listeners can tell which action finished. The two requests keep
 * separate disposables, so cancel can stop both when both are in flight.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.work.bean.WorkCreateFollowBean;
import com.dalriza.work.bean.WorkModifyFollowBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkEditPlansModel<T> extends BaseModel<T> {

    private Disposable disposable;

    private Disposable modifyDisposable;

    @Override
    protected void initLoad() {
    }

    public void createFollowUp(Map<String, String> bodyMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(bodyMap));
        disposable = ((PostRequest) EasyHttp.post("/patient/follow")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(requestBody))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object o, ApiException e) {
                        loadFail(o, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o, Object o2) {
                        loadSuccess(o, (T) new WorkCreateFollowBean());
                    }
                });
    }

    public void modifyFollowUp(Map<String, String> bodyMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(bodyMap));
        // The id is taken from the same map that is sent as the body, so followId appears in both;
        // with no followId entry the path ends in "null" by string concatenation.
        modifyDisposable = ((PutRequest) EasyHttp.put("/patient/follow/" + bodyMap.get("followId"))
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(requestBody))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object o, ApiException e) {
                        loadFail(o, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o, Object o2) {
                        loadSuccess(o, (T) new WorkModifyFollowBean());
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
