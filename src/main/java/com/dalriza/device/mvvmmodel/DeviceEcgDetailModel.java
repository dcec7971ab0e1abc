/*
 * Loads the parsed ECG analysis report for a recording with a GET that carries the caller's query
 * parameters. The HTTP library converts the reply to EcgParseReportBean and passes it to
 * loadSuccess. On failure, the whole ApiException is serialized to JSON by JsonUtils, not just its
 * message.
 */
package com.dalriza.device.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.device.bean.EcgParseReportBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 设备详情MVVM--model
 */

public class DeviceEcgDetailModel<T> extends BaseModel<T> {

    private Disposable              disposable;

    /**
     * The map is sent as query parameters without caching, and the request handle is kept for
     * cancel().
     */
    public void fetchEcgDetailInfo(HashMap<String, String> map) {
        String url = "patient/equipment/third/result";
        disposable = EasyHttp.get(url)
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<EcgParseReportBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, EcgParseReportBean ecgParseReportBean) {
                        loadSuccess(tag ,(T) ecgParseReportBean);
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
