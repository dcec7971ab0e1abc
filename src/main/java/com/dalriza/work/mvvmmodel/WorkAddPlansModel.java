/*
 * Sends a new work plan to the server as a JSON POST and reports the outcome through the BaseModel
 * load callbacks. On success the response body is not read; a new empty WorkCreatePlansBean is
 * passed on as the success signal. cancel disposes the pending request.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.work.bean.WorkCreatePlansBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkAddPlansModel<T> extends BaseModel<T> {

    private Disposable disposable;

    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

    public void createWorkPlans(Map<String, String> bodyMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(bodyMap));
        // Only the most recent request's subscription is kept, so cancel can stop just that one;
        // the body is the whole map serialized to JSON, and caching is off.
        disposable = ((PostRequest) EasyHttp.post("/patient/task")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(requestBody))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object o, ApiException e) {
                        loadFail(o, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o, Object bean) {
                        loadSuccess(o, (T) new WorkCreatePlansBean());
                    }
                });
    }
}
