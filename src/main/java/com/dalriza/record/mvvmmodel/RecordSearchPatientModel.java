/*
 * Searches patients by sending the caller's map as query params to a fixed path. It reports
 * through BasePagingModel's loadSuccess and loadFail with the inherited isRefresh flag, and
 * cancel() stops the last search started.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @description 搜索患者model
 */

public class RecordSearchPatientModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    public void requestPatientDats(Map<String, String> map) {
        // The map is sent as is and not modified; the request sets a cache key named after the
        // class but no cacheMode.
        disposable = EasyHttp.get("/patient/patient")
                .params(map)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<RecordSearchPatientBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordSearchPatientBean recordSearchPatientBean) {
                        // isRefresh is read when the reply arrives, and the bean is cast to T
                        // unchecked.
                        loadSuccess(tag, (T) recordSearchPatientBean, isRefresh);
                    }
                });
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void cancel() {
        super.cancel();
        // Only the latest search is cancelled; an earlier one replaced in disposable keeps
        // running.
        EasyHttp.cancelSubscription(disposable);
    }

    public void onLoadMore(Map<String, String> params) {

    }
}
