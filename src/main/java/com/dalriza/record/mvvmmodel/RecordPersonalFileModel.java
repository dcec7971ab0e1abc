/*
 * Fetches the personal archive from a fixed path with caching off and forwards the bean or the
 * error message to BaseModel's callbacks.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.record.bean.RecordPersonalFileBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * @description 个人病历内容
 */

public class RecordPersonalFileModel<T> extends BaseModel<T> {

    /**
     * Only one request is tracked, so calling fetchPersonalFileInfo again replaces the handle and
     * cancel() reaches just the latest.
     */
    private Disposable disposable;

    public void fetchPersonalFileInfo() {
        disposable = EasyHttp.get("/patient/info/archives")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordPersonalFileBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, RecordPersonalFileBean recordPersonalFileBean) {
                        // Unchecked cast to T; a mismatched T fails only where an observer uses
                        // the value.
                        loadSuccess(tag, (T) recordPersonalFileBean);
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
