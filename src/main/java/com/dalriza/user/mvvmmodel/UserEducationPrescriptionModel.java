/*
 * Loads education-prescription data from one endpoint in two ways: a list fetched with
 * caller-supplied query parameters, and a single entry fetched by an id appended to the same path.
 * Results and failures go to the paging base class together with the inherited isRefresh flag. The
 * subscription of the last request started is kept so that cancel can dispose it.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.bean.BaseEducationPrescriptionBean;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.user.bean.UserEducationPrescriptionBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserEducationPrescriptionModel<T> extends BasePagingModel<T> {

    private Disposable disposable;

    private String loadEducationPrescriptionUrl = "/patient/user/template";

    public UserEducationPrescriptionModel() {

    }

    @Override
    public void initLoad() {

    }

    public void fetchEducationPrescriptions(Map<String, String> loadEducationPrescriptionParams) {
        // The map is sent as query parameters. The cache key is the class's simple name, and the
        // detail request reuses the same key.
        GetRequest getRequest = EasyHttp.get(loadEducationPrescriptionUrl)
                .cacheKey(this.getClass().getSimpleName())
                .params(loadEducationPrescriptionParams);
        disposable = getRequest.execute(new SimpleCallBack<UserEducationPrescriptionBean>() {
            @Override
            public void onError(Object tag, ApiException e) {
                // The whole ApiException is passed on together with isRefresh, rather than only
                // its message string.
                loadFail(tag, e,isRefresh);
            }

            @Override
            public void onSuccess(Object tag, UserEducationPrescriptionBean userEducationPrescriptionBean) {
                loadSuccess(tag, (T) userEducationPrescriptionBean,isRefresh);
            }
        });
    }

    public void fetchDetailEducationPrescriptions(String id) {
        // The id is appended as a path segment, so id "42" requests "/patient/user/template/42".
        String loadDetailEducationPrescriptionUrl = loadEducationPrescriptionUrl+ "/"+id;

        GetRequest getRequest = EasyHttp.get(loadDetailEducationPrescriptionUrl)
                .cacheKey(this.getClass().getSimpleName());
        disposable = getRequest.execute(new SimpleCallBack<BaseEducationPrescriptionBean>() {
            @Override
            public void onError(Object tag, ApiException e) {
                loadFail(tag, e,isRefresh);
            }

            @Override
            public void onSuccess(Object tag, BaseEducationPrescriptionBean baseEducationPrescriptionBean) {
                // The detail response is cast to T as a BaseEducationPrescriptionBean, a different
                // type from the list result, so a listener shared by both requests must check
                // which one arrived.
                loadSuccess(tag, (T) baseEducationPrescriptionBean,isRefresh);
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
