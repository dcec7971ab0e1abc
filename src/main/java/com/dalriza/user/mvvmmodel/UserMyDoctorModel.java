/*
 * Fetches the patient's doctor from the doctor endpoint on demand and passes either the parsed
 * UserMyDoctorBean or the error message to the BaseModel callbacks. initLoad does nothing, so
 * fetchMyDoctorInfo must be called explicitly.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.user.bean.UserMyDoctorBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.disposables.Disposable;

public class UserMyDoctorModel<T> extends BaseModel<T> {
    private Disposable disposable;
    private String myDoctorUrl = "/patient/doctor";

    public UserMyDoctorModel() {
    }

    @Override
    protected void initLoad() {

    }

    public void fetchMyDoctorInfo() {
        GetRequest getRequest = EasyHttp.get(myDoctorUrl)
                .cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<UserMyDoctorBean>() {
            @Override
            public void onError(Object tag, ApiException e) {
                loadFail(tag, e.getMessage());
            }

            @Override
            public void onSuccess(Object tag, UserMyDoctorBean userMyDoctorBean) {
                loadSuccess(tag, (T) userMyDoctorBean);
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Disposes the subscription of the last fetchMyDoctorInfo call, after the base cleanup.
        EasyHttp.cancelSubscription(disposable);
    }
}
