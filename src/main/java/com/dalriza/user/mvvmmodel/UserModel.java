/*
 * Handles account requests for the signed-in user: loading the profile into a BaseDoctorInfoBean
 * on initLoad, logging out, unregistering the account and fetching a shopping authorization code.
 * Each request reports through the BaseModel loadSuccess and loadFail callbacks, and each stores
 * its subscription in one field that cancel disposes. Logout and unregister ignore the response
 * body and signal success with a fresh marker bean. The authorization request parses its raw
 * string response itself.
 */
package com.dalriza.user.mvvmmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.user.bean.UserLoginOutBean;
import com.dalriza.user.bean.UserScordAuthBean;
import com.dalriza.user.bean.UserUnregisterBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModel<T> extends BaseModel<T> {
    /**
     * Overwritten by each request, so it refers to the most recently started one.
     */
    private Disposable disposable;
    private String doctorInfoUrl = "/patient/info";

    public UserModel() {

    }

    @Override
    protected void initLoad() {
        // NO_CACHE forces a network fetch every time initLoad runs, so the profile is not served
        // from the cache under the key set just above.
        GetRequest getRequest = EasyHttp.get(doctorInfoUrl)
                .cacheKey(this.getClass().getSimpleName())
                .cacheMode(CacheMode.NO_CACHE);
        disposable = getRequest.execute(new SimpleCallBack<BaseDoctorInfoBean>() {
            @Override
            public void onError(Object tag,ApiException e) {
                loadFail(tag, e.getMessage());
            }

            @Override
            public void onSuccess(Object tag, BaseDoctorInfoBean baseDoctorInfoBean) {
                loadSuccess(tag, (T) baseDoctorInfoBean);
            }
        });


    }

    public void loginOut(){
        String loginOutUrl = "/public/login/logout";

        PostRequest postRequest= EasyHttp.post(loginOutUrl)
                .cacheKey(this.getClass().getSimpleName());
        disposable = postRequest
                .execute(new SimpleCallBack<Object>(){
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object tag, Object t) {
                        // The response body is discarded, and a new UserLoginOutBean tells the
                        // listener that the logout request succeeded.
                        loadSuccess(tag,(T)new UserLoginOutBean());
                    }
                });

    }

    /**
     * 注销账号
     */
    public void unregister(){
        String unregisterUrl = "/public/login/unregister";
        PostRequest postRequest = EasyHttp.post(unregisterUrl)
                .cacheKey(this.getClass().getSimpleName())
                .syncRequest(false);
        disposable = postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(Object tag, ApiException e) {
                loadFail(tag, e.getMessage());
            }

            @Override
            public void onSuccess(Object tag, String s) {
                loadSuccess(tag,(T)new UserUnregisterBean());
            }
        });
    }

    /**
     * 获取商城授权码
     * @param params
     */
    public void getShoppingAuth(Map<String,String> params){
        GetRequest getRequest = EasyHttp.get("/patient/integral/login/auth")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE);
        // The callback type is String, so the envelope with its code, message and data fields is
        // parsed by hand below.
        disposable = getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(Object tag, ApiException e) {
                loadFail(tag, e.getMessage());
            }

            @Override
            public void onSuccess(Object tag, String s) {
                // An empty or null response produces no callback at all.
                if(!TextUtils.isEmpty(s)){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getString throws JSONException if a key is missing, and the catch below
                        // only prints it, so a malformed body also ends without a callback.
                        String code =  jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        // Only the exact, case-sensitive code "OK" counts as success. For example,
                        // {"code":"OK","message":"","data":"abc"} delivers a UserScordAuthBean
                        // holding "abc", while any other code returns without notifying the
                        // listener.
                        if(code.equals("OK")){
                            String data = jsonObject.getString("data");
                            Logger.i(data);
                            UserScordAuthBean userScordAuthBean = new UserScordAuthBean();
                            userScordAuthBean.setData(data);
                            loadSuccess(tag,(T)userScordAuthBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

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
