/*
 * Handles device state upkeep on the server: deleting a stored equipment state, and checking
 * whether a state exists for a device about to be bound. Both calls read the reply as a raw string
 * and accept it only when its code field is "OK". Rejected or unparsable replies go to loadFail as
 * the raw body text, while transport errors go as the serialized ApiException. Each call keeps its
 * own handle, so cancel() stops both.
 */
package com.dalriza.device.mvvmmodel;

import android.text.TextUtils;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.device.bean.DeviceBindEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备异常处理MVVM--model
 */

public class DeviceExceptionModel<T> extends BaseModel<T> {

    /**
     * Handle of the clear request; the special state request has its own handle.
     */
    private Disposable disposable;

    /**
     * Handle of fetchSpecialEquipmentState, kept apart so a clear request and a state query never
     * overwrite each other's handle.
     */
    private Disposable specialDisposable;

    /**
     * 清除设备状态
     */
    public void clearEquipmentState(Map<String, String> param) {
        // The DELETE carries its parameters as a JSON body rather than as query parameters.
        disposable = EasyHttp.delete("/patient/equipment/state")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(param)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                        Logger.i("onError ApiException:" + e.toString());
                    }

                    @Override
                    public void onSuccess(Object tag, String info) {
                        DeviceClearEquipmentResultBean deviceClearEquipmentResultBean = new DeviceClearEquipmentResultBean();
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            String code = jsonObject.optString("code");
                            // Code "OK" is reported as success. Other codes and unparsable bodies
                            // are reported as failure.
                            if (code.equals("OK")) {
                                loadSuccess(tag, (T) deviceClearEquipmentResultBean);
                            } else {
                                // Unlike onError, this passes the server's raw reply text to
                                // loadFail rather than a serialized ApiException.
                                loadFail(tag, info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFail(tag, info);
                        }
                    }
                });
    }

    /**
     * 获取是否是该设备中是否存在将要绑定的设备
     */
    public void fetchSpecialEquipmentState(Map<String, String> params) {
        // Sends the parameters as query parameters; the handle goes to specialDisposable, leaving
        // a pending clear request's handle in place.
        specialDisposable = EasyHttp.get("/patient/equipment/state/get")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                        Logger.i("onError ApiException:" + e.toString());
                    }

                    @Override
                    public void onSuccess(Object tag, String info) {
                        DeviceBindEquipmentResultBean deviceExportEquipmentResultBean = new DeviceBindEquipmentResultBean();
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            String code = jsonObject.optString("code");
                            String data = jsonObject.optString("data");
                            // Success needs both code "OK" and a non-empty data field. For
                            // example, {"code":"OK","data":"x"} stores "x" in the bean, while
                            // {"code":"OK"} is reported as a failure carrying the raw body.
                            if (code.equals("OK") && !TextUtils.isEmpty(data)) {
                                deviceExportEquipmentResultBean.setData(data);
                                loadSuccess(tag, (T) deviceExportEquipmentResultBean);
                            } else {
                                loadFail(tag, info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFail(tag, info);
                        }
                    }
                });
    }

    @Override
    protected void initLoad() {

    }


    @Override
    public void cancel() {
        // Base cleanup runs first, then the stored requests are cancelled.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(specialDisposable);
    }


}
