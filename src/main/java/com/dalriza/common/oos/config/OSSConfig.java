/*
 * Creates an OSS credential provider that gets each signature from the app server. signContent
 * posts the content and the upload kind as JSON to the policy endpoint, waits for the synchronous
 * reply, and returns "OSS accessId:sign", or null on error. The static secretContent is shared by
 * every provider this class creates.
 */
package com.dalriza.common.oos.config;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.dalriza.base.bean.SignerCredentialBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * OSS配置应用的实现了
 */
public class OSSConfig {

    /**
     * Last signature produced by any provider from this class; each success overwrites it, but the
     * returned value comes from the local array, not from here.
     */
    private static String secretContent = "";

    //签名认证：同步请求服务器获取签名
    public static OSSCredentialProvider newCustomSignerCredentialProvider(String patientUpload) {
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                String upPolicy = Constant.getBaseUrl()+ "/patient/upload/policy";
                // Serialized to a JSON body with keys patientUpload (the caller's upload kind) and
                // signContent (the string OSS asks to have signed).
                Map<String, String> headMap = new HashMap<>();
                headMap.put("patientUpload", patientUpload);
                headMap.put("signContent", content);
                // The request is synchronous so that onSuccess has already set the signature when
                // it is returned below.
                final String[] signature = {null};
                // NO_CACHE makes every signing call reach the server, since each content string
                // needs its own signature.
                EasyHttp.post(upPolicy)
                        .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(headMap)))
                        .cacheKey(this.getClass().getSimpleName())
                        .cacheMode(CacheMode.NO_CACHE)
                        .syncRequest(true)
                        .execute(new SimpleCallBack<SignerCredentialBean>() {
                            @Override
                            public void onError(Object useClass, ApiException e) {
                                // After a failure, no signature is set for this content, and null
                                // is returned.
                                Logger.i("获取收取码失败:" + e.getMessage());
                            }

                            @Override
                            public void onSuccess(Object useClass, SignerCredentialBean userBean) {
                                Logger.i("获取收取码成功");
                                // With accessId A1 and sign S1 the result is "OSS A1:S1", the OSS
                                // authorization value form.
                                secretContent = "OSS " + userBean.getAccessId() + ":" + userBean.getSign();
                                signature[0] = secretContent;
                            }
                        });
                return signature[0];
            }
        };
    }
}
