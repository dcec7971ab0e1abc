/*
 * Sends the requests for building and editing a simple archive, and passes each parsed result or
 * error message to the BaseModel callbacks loadSuccess or loadFail, along with the request tag.
 * fetchOssInfo asks for upload policy data. createSimpleArchive posts a new archive, and
 * modifySimpleArchive puts changes to the same path. Every started request is added to
 * disposables. cancel() clears that container and also cancels the request last held in
 * disposable.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordModifySimpleResultBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 创建简档相关
 */

public class RecordBuildSimpleArchiveModel<T> extends BaseModel<T> {

    /**
     * Holds only the latest request. Each method overwrites it; every request is also kept in
     * disposables so cancel() reaches all of them.
     */
    private Disposable disposable;

    /**
     * clear() disposes every request added so far but leaves the container usable, so requests
     * started after a cancel() are still tracked; dispose() would instead dispose every later add
     * at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds a fixed two-entry map, writes it as the JSON body and also passes it to params(); the
     * cast of BaseOosUploadBean to T is unchecked because of erasure, so a T of another type fails
     * only where an observer reads the value.
     */
    public void fetchOssInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("patientUpload", AliUpType.AVATAR.getType());
        params.put("signContent", "android");
        disposable = EasyHttp.post("/patient/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean simpleArchiveBean) {
                        loadSuccess(tag, (T) simpleArchiveBean);
                    }
                });
        disposables.add(disposable);
    }

    public void createSimpleArchive(Map<String, String> params) {
        // The caller's map is serialized into the JSON body as given and is not modified, unlike
        // the keyWord-based transfer queries.
        disposable = EasyHttp.post("/patient/archives")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new SimpleCallBack<RecordBuildSimpleResultBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Errors are logged before loadFail, so the message appears in the log
                        // even if no observer shows it.
                        Logger.i("异常:" + e.getMessage());
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, RecordBuildSimpleResultBean simpleArchiveBean) {
                        loadSuccess(tag, (T) simpleArchiveBean);
                    }
                });
        disposables.add(disposable);
    }

    public void modifySimpleArchive(Map<String, String> params) {
        disposable = EasyHttp.put("/patient/archives")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, String s) {
                        // The server's String reply is dropped; observers get a new empty
                        // RecordModifySimpleResultBean that only tells them the update succeeded.
                        RecordModifySimpleResultBean simpleArchiveBean = new RecordModifySimpleResultBean();
                        loadSuccess(tag, (T) simpleArchiveBean);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void initLoad() {

    }

    /**
     * Cancels every request started by this model.
     */
    @Override
    public void cancel() {
        super.cancel();
        // disposable is always also in disposables, so this call and the clear() below reach the
        // same latest request; clear() covers the earlier ones.
        EasyHttp.cancelSubscription(disposable);
        disposables.clear();
    }
}
