/*
 * Loads a page of follow-up records as a FollowClassifyBean from the record list endpoint, with
 * the given map as query parameters, and reports the result together with the inherited isRefresh
 * flag.
 */
package com.galnelor.follow.mvvmmodel;

import com.galnelor.follow.bean.FollowClassifyBean;
import com.dalriza.base.model.BasePagingModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FollowClassifyModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    @Override
    protected void initLoad() {

    }

    /**
     * This overload does the real load; the no-argument initLoad does nothing, so loading starts
     * only when a caller passes its parameters here.
     */
    public void initLoad(Map<String, String> map){
        String url = "/patient/follow";

        disposable = EasyHttp.get(url).params(map).cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<FollowClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, FollowClassifyBean bean) {
                        loadSuccess(tag, (T)bean, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
