/*
 * Sends one manually entered measurement record to the server as a JSON POST and reports the
 * outcome through the base model's loadSuccess and loadFail. createInspetRecode starts the
 * request, and cancel ends its subscription after the base model's own cancel. initLoad does
 * nothing, so nothing loads until createInspetRecode is called.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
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

/**
 * 手动录入监测记录MVVM--model
 */
public class DeviceCreateInspectionRecordModel<T> extends BaseModel<T> {

    /**
     * Subscription of the latest request; each call overwrites it, so cancel reaches only the
     * newest one.
     */
    private Disposable disposable;

    /**
     * Posts a manual record. The map's "url" entry is the endpoint (blood pressure or glucose);
     * the other entries go out as the JSON body, as the device readings do.
     */
    public void createInspetRecode(Map<String, String> map) {
        // Copies the map so removing "url" leaves the caller's map untouched; for example {url: X,
        // value: 5} posts {value: 5} to X.
        Map<String, String> body = new HashMap<>(map);
        String url = body.remove("url");
        disposable = EasyHttp.post(url)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(body)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object result) {
                        // The server's result is dropped; an empty BaseCustomViewModel only
                        // signals that the record was saved.
                        loadSuccess(tag, (T) new BaseCustomViewModel());
                    }
                });
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
