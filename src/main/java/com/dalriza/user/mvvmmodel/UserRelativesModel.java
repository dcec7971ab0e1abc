/*
 * Lists, adds and deletes the patient's relatives against one REST path: GET for the list, a JSON
 * POST to add, and DELETE with the id appended to remove. Every outcome goes to the paging base
 * callbacks together with the inherited isRefresh flag. The subscription of the most recent
 * request is stored for cancel.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BasePagingModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UserRelativesBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserRelativesModel<T> extends BasePagingModel<T> {
    private Disposable disposable;

    private String kinsfolksUrl = "/patient/relatives";

    @Override
    protected void initLoad() {
    }

    public void fetchKinsfolks() {
        // An empty map is passed, so the list request carries no query parameters.
        Map<String, String> loadParams = new HashMap<>();
        GetRequest getRequest = EasyHttp.get(kinsfolksUrl)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .params(loadParams);
        disposable = getRequest.execute(new SimpleCallBack<UserRelativesBean>() {
            @Override
            public void onError(Object tag, ApiException e) {
                loadFail(tag, e,isRefresh);
            }

            @Override
            public void onSuccess(Object tag, UserRelativesBean userRelativesBean) {
                loadSuccess(tag, (T) userRelativesBean,isRefresh);
            }
        });
    }

    public void addKinsfolk(Map<String,String> kinsfolkParams){
        PostRequest postRequest=null;
        MediaType JSON = MediaType.parse("application/json");
        // The fields of kinsfolkParams are serialized into a JSON body and posted to the same path
        // the list is read from.
        postRequest = EasyHttp.post(kinsfolksUrl)
                .requestBody(RequestBody.create(JSON,JsonUtils.serialize(kinsfolkParams)))
                .cacheMode(CacheMode.NO_CACHE);
        disposable = postRequest
                .execute(new SimpleCallBack<ApiResult>(){
                    @Override
                    public void onError(Object tag,ApiException e) {
                        loadFail(tag, e.getMessage(),isRefresh);
                        Logger.i("onError:"+e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag,final ApiResult t) {
                        // The raw ApiResult is delivered without checking its code, unlike
                        // deleteKinsfolk below, so the listener must inspect the code itself.
                        loadSuccess(tag,(T)t,isRefresh);
                        Logger.i("onSuccess:"+t);
                    }
                });
    }

    public void deleteKinsfolk(String kinsfolkId){
        DeleteRequest deleteRequest = null;
        // For example, id "7" produces "/patient/relatives/7".
        String deleteKinsfolkUrl = kinsfolksUrl+"/"+kinsfolkId;
        deleteRequest = EasyHttp.delete(deleteKinsfolkUrl)
                .cacheMode(CacheMode.NO_CACHE);
        disposable = deleteRequest
                .execute(new SimpleCallBack<ApiResult>(){
                    @Override
                    public void onError(Object tag,ApiException e) {
                        loadFail(tag, e.getMessage(),isRefresh);
                    }

                    @Override
                    public void onSuccess(Object tag,final ApiResult t) {
                        // The envelope code is compared ignoring case, so both "OK" and "ok" count
                        // as success. Any other code is turned into a failure that carries the
                        // server's message.
                        if(t.getCode().equalsIgnoreCase("OK")){
                            loadSuccess(tag,(T)t,isRefresh);
                        }else {
                            loadFail(tag,t.getMessage(),isRefresh);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
    }
}
