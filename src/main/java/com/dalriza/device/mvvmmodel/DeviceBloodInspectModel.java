/*
 * Posts new blood pressure and heart rate readings, or blood glucose readings, to the server. Each
 * method serializes the caller's map with JsonUtils and sends it without caching. It keeps the
 * request handle so cancel() can stop it. Errors reach observers through loadFail, which receives
 * only the exception message.
 */
package com.dalriza.device.mvvmmodel;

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

/**
 * 创建血压心率数据MVVM--model
 */

public class DeviceBloodInspectModel<T> extends BaseModel<T> {

    /**
     * Both create methods share this field, so it holds only the handle of whichever request
     * started last.
     */
    private Disposable              disposable;

    /**
     * 创建血压心率结果
     */
    public void createInspectBloodResult(Map<String, String> map) {
        // The map is serialized to a JSON string and sent as an application/json body, not as
        // query parameters.
        disposable = EasyHttp.post("/patient/equipment/bloodPressure")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object result) {
                    }
                });
    }

    /**
     * 创建血糖结果
     */
    public void createInspectBloodGlucoseResult(Map<String, String> map) {
        // Same flow as the blood pressure call; only the endpoint path differs.
        disposable = EasyHttp.post("/patient/equipment/glucose")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object result) {
                    }
                });
    }

    @Override
    protected void initLoad() {

    }


    @Override
    public void cancel() {
        super.cancel();
        // Base cleanup runs first, and then the single stored handle is disposed.
        EasyHttp.cancelSubscription(disposable);
    }


}
