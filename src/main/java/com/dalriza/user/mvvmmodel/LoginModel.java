/*
 * Sends the phone-login and SMS-code requests through EasyHttp and passes each outcome to the
 * BaseModel callbacks loadSuccess or loadFail. Both requests post the given map serialized as a
 * JSON body. Each stores its subscription in one shared field so that cancel can dispose it.
 */
package com.dalriza.user.mvvmmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.bean.UserLoginResultBean;
import com.dalriza.user.bean.UserLoginSmsResultBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel<T> extends BaseModel<T> {
    /**
     * Holds the subscription of whichever request was started last, since login and sendSms both
     * overwrite it.
     */
    private Disposable disposable;
    private String loginUrl = "/public/login/phone";

    private String loginSmsUrl = "/public/sms/send";

    @Override
    protected void initLoad() {


    }

    /**
     * 登录请求
     * @param loginParams
     */
    public void login(Map<String,String> loginParams){
        PostRequest postRequest = null;
        MediaType JSON = MediaType.parse("application/json");
        // The parameter map becomes the JSON request body rather than form fields, and NO_CACHE
        // sends every login to the network.
        postRequest=EasyHttp.post(loginUrl)
                .requestBody(RequestBody.create(JSON,JsonUtils.serialize(loginParams)))
                .cacheMode(CacheMode.NO_CACHE);
        disposable = postRequest
                .execute(new SimpleCallBack<UserLoginResultBean>(){

                    @Override
                    public void onError(Object tag,ApiException e) {
                        loadFail(tag, e.getMessage());
                    }
                    @Override
                    public void onSuccess(Object tag,final UserLoginResultBean t) {
                      // The cast to T is unchecked, so the listener must expect a
                      // UserLoginResultBean here.
                      loadSuccess(tag, (T) t);
                    }
                });
    }

    public void sendSms(Map<String,String> loginParams){
        PostRequest postRequest = null;
        MediaType JSON = MediaType.parse("application/json");
        postRequest = EasyHttp.post(loginSmsUrl)
                .requestBody(RequestBody.create(JSON,JsonUtils.serialize(loginParams)))
                .cacheKey(this.getClass().getSimpleName());
        disposable = postRequest
                .execute(new SimpleCallBack<Object>(){

                    @Override public void onError(Object tag,ApiException e) {
                        loadFail(tag, e.getMessage());
                    }
                    @Override
                    public void onSuccess(Object tag,final Object t) {
                        // The response body is ignored. Success is signalled by a new empty
                        // UserLoginSmsResultBean, which lets a listener tell it apart from a login
                        // result by its type.
                        loadSuccess(tag, (T) new UserLoginSmsResultBean());
                    }
                });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Disposes only the subscription currently stored in the field, after the base cleanup has
        // run.
        EasyHttp.cancelSubscription(disposable);
    }
}
