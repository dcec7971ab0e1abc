/*
 * Fetches inspection records for heart rate, blood pressure or blood glucose. The caller picks the
 * endpoint with an integer type and supplies the query parameters. The library converts the reply
 * to DeviceInspectRecodeBean and hands it to the paging base through loadSuccess, or reports the
 * error through loadFail.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.device.bean.DeviceInspectRecodeBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 添加体检数据记录MVVM--model
 */

public class DeviceAddInspectionRecordModel<T> extends BasePagingModel<T> {

    /**
     * Holds the handle of the latest request; each fetch replaces it, so cancel() reaches only the
     * most recent one.
     */
    private Disposable              disposable;

    public void fetchDeviceInspection(int type, Map<String, String> params){
        String url = "";
        // Type 0 maps to the heart rate path, 1 to blood pressure and 2 to glucose; for example,
        // type 1 queries /patient/equipment/bloodPressure.
        switch (type){
            // 心率 0
            case 0:
                url = "/patient/equipment/heartRate";
                break;

            // 血压 1
            case 1:
                url = "/patient/equipment/bloodPressure";
                break;

            // 血糖 2
            case 2:
                url = "/patient/equipment/glucose";
                break;
        }
        disposable = EasyHttp.get(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<DeviceInspectRecodeBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Only the exception message is passed on, together with the paging base's
                        // isRefresh flag.
                        loadFail(tag, e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, DeviceInspectRecodeBean deviceInspectRecodeBean) {
                        loadSuccess(tag ,(T) deviceInspectRecodeBean , isRefresh);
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
