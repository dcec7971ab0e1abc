/*
 * Sends one JSON POST and passes its outcome to BaseModel's listeners: the parsed ApiResult
 * through loadSuccess, or the exception message through loadFail. This model is not paged, so
 * neither call carries a refresh flag. cancel stops the last request started.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Posts a complaint (举报提交, UrlConfig.HTTP_PATIENT_COMPLAINT_REPORT) as JSON, e.g.
 * {"content": ["冒充他人", "散布谣言"]}. The ApiResult is passed on whatever its code; the page
 * checks it.
 */
public class UserComplaintModel<T> extends BaseModel<T> {
    private Disposable disposable;

    private String complaintUrl = "/public/report";

    @Override
    protected void initLoad() {
    }

    public void postComplaint(Map<String, Object> complaintParams) {
        // The map is serialized as it stands; okhttp encodes the string as UTF-8 because the media
        // type has no charset.
        disposable = EasyHttp.post(complaintUrl)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(complaintParams)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult result) {
                        // Any code reaches the listener here. UserComplaintViewModel is the one
                        // that tells "OK" from a refusal.
                        loadSuccess(tag, (T) result);
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
