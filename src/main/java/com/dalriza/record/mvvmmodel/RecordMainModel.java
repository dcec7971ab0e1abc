/*
 * Sends the transfer request and the keyWord-based transfer list queries for the record home
 * screen. Results go through BasePagingModel's loadSuccess and loadFail with the inherited
 * isRefresh flag. The list methods and onLoadMore take the path segment from the map's keyWord
 * entry, remove it, and send the remaining entries as query params. List requests share
 * disposable, while requestTransfer keeps its own transferDisposable, so cancel() reaches the
 * latest request of each kind.
 */
package com.dalriza.record.mvvmmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 病历首页model
 */

public class RecordMainModel<T> extends BasePagingModel<T> {

    /**
     * Overwritten by each list or load-more call; only the latest is reachable by cancel().
     */
    private Disposable disposable;
    private Disposable transferDisposable;    //转移

    public void requestTransfer(Map<String, String> map) {
        // Posts the whole map as the JSON body without changing it; a second transfer call
        // replaces transferDisposable.
        transferDisposable = EasyHttp.post("/patient/transfer")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean baseHttpResultBean) {
                        // Holds for any non-null bean; a null result triggers neither loadSuccess
                        // nor loadFail.
                        if (baseHttpResultBean instanceof RecordTransferMainClassifyBean) {
                            loadSuccess(tag, (T) baseHttpResultBean, isRefresh);
                        }
                    }
                });
    }

    public void requestMainDatas(Map<String, String> map) {
        // Example: {keyWord=abc, page=1} becomes GET /patient/transfer/abc with page=1 as a query
        // param; without keyWord the path ends in null.
        String url = "/patient/transfer/" + map.get("keyWord");
        // Mutates the caller's map, so keyWord must be put back before the same map is used again.
        map.remove("keyWord");
        disposable = EasyHttp.get(url)
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean baseHttpResultBean) {
                        if (baseHttpResultBean instanceof RecordTransferMainClassifyBean) {
                            loadSuccess(tag, (T) baseHttpResultBean, isRefresh);
                        }
                    }
                });
    }

    public void requestWaitDatas(Map<String, String> map) {
        // Same path rule and map change; the reply is parsed as RecordTransferWaitClassifyBean.
        String url = "/patient/transfer/" + map.get("keyWord");
        map.remove("keyWord");
        disposable = EasyHttp.get(url)
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferWaitClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferWaitClassifyBean baseHttpResultBean) {
                        if (baseHttpResultBean instanceof RecordTransferWaitClassifyBean) {
                            loadSuccess(tag, (T) baseHttpResultBean, isRefresh);
                        }
                    }
                });
    }

    public void requestRecordDatas(Map<String, String> map) {
        // Same path rule and map change; the reply is parsed as RecordTransferRecodeClassifyBean.
        String url = "/patient/transfer/" + map.get("keyWord");
        map.remove("keyWord");
        disposable = EasyHttp.get(url)
                .params(map)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RecordTransferRecodeClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferRecodeClassifyBean baseHttpResultBean) {
                        if (baseHttpResultBean instanceof RecordTransferRecodeClassifyBean) {
                            loadSuccess(tag, (T) baseHttpResultBean, isRefresh);
                        }
                    }
                });
    }

    public void onLoadMore(Map<String, String> params) {
        // Next-page request built like the list queries, stripping keyWord from the caller's
        // params.
        String url = "/patient/transfer/" + params.get("keyWord");
        params.remove("keyWord");
        disposable = EasyHttp.get(url)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<BaseCustomViewModel>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e, isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag, BaseCustomViewModel o) {
                        // Passed on without a type or null check; the cast to T is unchecked.
                        loadSuccess(tag, (T) o, isRefresh);
                    }
                });
    }

    /**
     * Empty, so requests start only from the public methods.
     */
    @Override
    protected void initLoad() {

    }

    /**
     * Cancels the request last stored in disposable and the transfer request.
     */
    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(transferDisposable);
    }
}
