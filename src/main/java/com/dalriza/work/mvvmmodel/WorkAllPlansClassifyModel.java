/*
 * Fetches one page of the work plan list for the classify screen with a GET that carries the
 * caller's map as query parameters. The parsed WorkAllPlansClassifyBean goes to loadSuccess and
 * errors go to loadFail with the exception message. Both pass the paging model's isRefresh flag so
 * listeners can tell a refresh from a later page.
 */
package com.dalriza.work.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.work.bean.WorkAllPlansClassifyBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WorkAllPlansClassifyModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    /**
     * The argument-free hook does nothing; loading starts only through initLoad(Map).
     */
    @Override
    protected void initLoad() {
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }

    public void initLoad(Map<String, String> map) {
        disposable = ((GetRequest) EasyHttp.get("/patient/task")
                .params(map)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new SimpleCallBack<WorkAllPlansClassifyBean>() {
                    @Override
                    public void onError(Object o, ApiException e) {
                        loadFail(o, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object o, WorkAllPlansClassifyBean workAllPlansClassifyBean) {
                        loadSuccess(o, (T) workAllPlansClassifyBean, isRefresh);
                    }
                });
    }
}
