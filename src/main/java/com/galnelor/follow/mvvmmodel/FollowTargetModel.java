/*
 * Fetches one page of a single patient's follow-up records as a FollowClassifyBean and reports it,
 * with the inherited isRefresh flag, to the paging listener. The request is held in the disposable
 * field, which cancel stops after the base cleanup.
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

public class FollowTargetModel<T> extends BasePagingModel<T> {
    private Disposable disposable;
    private Disposable modifyDisposable;

    @Override
    protected void initLoad() {

    }

    public void fetchPatientFollow(Map<String, String> map) {
        // patientUserId goes into the path. The map, with the page and pageSize entries put
        // there by the view model, is sent as query parameters.
        String patientUserId = map.get("patientUserId");
        // patientUserId is not removed from the map, so it is sent as a query parameter too; a
        // null id would put the word null in the path.
        String url = "/patient/follow/" + patientUserId + "/patientFollow";

        disposable = EasyHttp.get(url).cacheMode(CacheMode.NO_CACHE)
                .params(map)
                .execute(new SimpleCallBack<FollowClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage(), isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, FollowClassifyBean bean) {
                        loadSuccess(tag, (T) bean, isRefresh);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
