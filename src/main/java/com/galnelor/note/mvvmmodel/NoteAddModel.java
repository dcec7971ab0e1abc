/*
 * Sends the network requests for adding and editing notes and reports each outcome through
 * loadSuccess or loadFail: fetching an upload policy, uploading a file with that policy, creating
 * a note and updating one. The policy and note requests share one disposable field, and earlier
 * handles are parked in a composite so cancel can stop them together. uploadImg needs a
 * BaseOosUploadBean returned by one of the policy requests. Every success value is an unchecked
 * cast to T, so policy beans, upload results and note result beans all travel through the same
 * loadSuccess channel.
 */
package com.galnelor.note.mvvmmodel;

import android.text.TextUtils;

import com.galnelor.note.bean.NoteCreateReusltBean;
import com.galnelor.note.bean.NoteEditReusltBean;
import com.galnelor.note.bean.UploadResultBean;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.common.oos.config.OssManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加笔记 model
 */
public class NoteAddModel<T> extends BaseModel<T> {
    /**
     * Holds only the latest request; each call overwrites it and keeps the earlier one in
     * disposables, so cancel() stops all of them.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void initLoad() {
        // The same map feeds both the JSON request body and params. The upload type comes from
        // OssUploadType code 3, and signContent is fixed to android.
        Map upload = new HashMap<>();
        upload.put("patientUpload", Constant.OssUploadType.getUploadType(3));
        upload.put("signContent", "android");

        // Moving the previous handle into disposables before overwriting it keeps that request
        // reachable for cancel, so a second call does not lose track of the first.
        if (disposable != null) disposables.add(disposable);
        disposable = EasyHttp.post("/patient/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(upload)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(upload)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // This path passes the plain message, unlike fetchOssInfo, which passes a
                        // serialized exception.
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean data) {
                        loadSuccess(tag, (T) data);
                    }
                });
    }


    /**
     * Same policy request as initLoad (a NOTE policy). On failure the whole exception, with its
     * code set to 10001, is serialized to JSON, so listeners get a JSON string rather than the
     * plain message.
     */
    public void fetchOssInfo() {
        // This differs from initLoad only in the upload type, AliUpType.NOTE, and in how errors
        // are reported.
        Map upload = new HashMap<>();
        upload.put("patientUpload", AliUpType.NOTE.getType());
        upload.put("signContent", "android");

        if (disposable != null) disposables.add(disposable);
        disposable = EasyHttp.post("/patient/upload/policy")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(upload)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(upload)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        e.setCode(10001);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean data) {
                        loadSuccess(tag, (T) data);
                    }
                });
    }

    /**
     * Uploads one local file using a previously fetched policy. Only a non-empty URL reports
     * success, as an UploadResultBean pairing local and remote paths with a null tag; failure is
     * reported with a null tag, and progress is not passed on.
     */
    public void uploadImg(BaseOosUploadBean baseOosUploadBean, String localImgPath) {
        // Each call builds its own OssManager, bound to the NOTE type, and starts the upload at
        // once. The upload is not recorded in disposable or disposables.
        new OssManager(baseOosUploadBean, AliUpType.NOTE, new OssManager.OnUploadListener() {

            @Override
            public void onSuccess(String objectKey, String url) {
                // An empty or null URL triggers neither loadSuccess nor loadFail, so the caller
                // gets no result for that file.
                if (!TextUtils.isEmpty(url)) {
                    UploadResultBean uploadResultBean = new UploadResultBean();
                    uploadResultBean.setLocalPath(localImgPath);
                    uploadResultBean.setHttpPath(url);

                    loadSuccess(null, (T) uploadResultBean);
                }
            }

            @Override
            public void onFailure(String error) {
                loadFail(null, error);
            }

            @Override
            public void onProgress(int videoId, long currSize, long totalSize) {

            }
        }).upload(localImgPath);
    }

    /**
     * 随手记录
     * @param createNoteMap
     */
    public void createNote(Map<String, Object> createNoteMap) {

        // The map is serialized exactly as given; no fields are added here.
        if (disposable != null) disposables.add(disposable);
        disposable= EasyHttp.post("/patient/notes")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(createNoteMap)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult t) {
                        // Only a response code of "OK" reports success; any other code is
                        // reported through loadFail.
                        if(t.getCode().equals("OK")){
                            // The result bean is newly built and empty; nothing from the response
                            // body is copied into it.
                            loadSuccess(tag, (T) new NoteCreateReusltBean());
                        } else {
                            loadFail(tag, t.getMessage());
                        }


                    }
                });
    }

    /**
     * 编辑笔记
     * @param editNoteMap
     */
    public void editNote(Map<String, Object> editNoteMap) {
        // Example: a map with noteId 42 gives PUT /patient/notes/42, and a map without the key
        // puts to /patient/notes. The noteId also stays in the JSON body.
        String url = "/patient/notes";
        if(editNoteMap.containsKey("noteId")){
            url+="/"+editNoteMap.get("noteId");

        }
        if (disposable != null) disposables.add(disposable);
        disposable=     EasyHttp.put(url)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(editNoteMap)))
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApiResult>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, ApiResult t) {
                        // As in createNote, a code other than "OK" is reported through loadFail.
                        if(t.getCode().equals("OK")){
                            // As in createNote, the bean carries no response data.
                            loadSuccess(tag, (T) new NoteEditReusltBean());
                        } else {
                            loadFail(tag, t.getMessage());
                        }

                    }
                });
    }

    @Override
    public void cancel() {
        // This cancels the current request through EasyHttp and disposes the parked ones. clear,
        // unlike dispose, leaves the composite usable, so the model can send requests again after
        // cancel.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        disposables.clear();
    }
}
