/*
 * Uploads local files to an OSS bucket and reports the resulting URL to a listener. The
 * constructor builds an OSSClient whose signer asks the app server, synchronously, for a signature
 * per request, sending the given AliUpType. upload picks an object key by type (ECG name with a
 * random suffix, log name with a time stamp, or a generated image key), then sends the file
 * asynchronously and calls onSuccess with the local path and remote URL, or onFailure with a
 * message. mOosUpFileName and mAccessSecret are instance state overwritten by each upload and each
 * signature.
 */
package com.dalriza.common.oos.config;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.SignerCredentialBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.StringAppUtils;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * OssManager ossManager = new OssManager(BaseOosUploadBean, AliUpType, OnUploadListener);
 */
public class OssManager {
    //oos服务器
    private final OSS mOssManager;
    //上传配置
    private BaseOosUploadBean mOosBean;
    /**
     * Object key of the latest upload; each upload call overwrites it before building its request.
     */
    private String mOosUpFileName = "";
    /**
     * Signature written by the signer callback and returned by signContent; empty after a failed
     * signing.
     */
    private String mAccessSecret = "";
    //超时时间
    private int requestTimeout = 1000 * 10;
    //上传类型
    public AliUpType mAliUpType;

    /**
     * Receives results from the OSS async callback; it must be non-null because both callbacks
     * call it without a check.
     */
    private OnUploadListener mListener;

    public OssManager(BaseOosUploadBean baseOosUploadBean, AliUpType upType, OnUploadListener onUploadListener) {
        mOosBean = baseOosUploadBean;
        mAliUpType = upType;
        mListener = onUploadListener;
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                String upPolicy = Constant.getBaseUrl()+ "/patient/upload/policy";
                Map<String, String> headMap = new HashMap<>();
                // Sends the AliUpType's type string as patientUpload alongside the content OSS
                // needs signed.
                headMap.put("patientUpload", upType.getType());
                headMap.put("signContent", content);
                EasyHttp.post(upPolicy)
                        .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(headMap)))
                        .cacheMode(CacheMode.NO_CACHE)
                        .syncRequest(true)
                        .execute(new SimpleCallBack<SignerCredentialBean>() {
                            @Override
                            public void onError(Object useClass, ApiException e) {
                                // mAccessSecret is cleared so no earlier signature is reused; the
                                // upload's own failure callback then reports to the listener.
                                mAccessSecret = "";
                                Logger.e("签名认证失败");
                            }

                            @Override
                            public void onSuccess(Object useClass, SignerCredentialBean userBean) {
                                Logger.i("获取收取码成功");
                                mAccessSecret = "OSS " + userBean.getAccessId() + ":" + userBean.getSign();;
                            }
                        });
                // Read after the synchronous request completes, so it holds this call's signature
                // on success or "" after onError.
                return mAccessSecret;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(requestTimeout); // 连接超时
        conf.setSocketTimeout(requestTimeout); // socket超时
        conf.setMaxErrorRetry(1); // 失败后最大重试次数
        conf.setMaxConcurrentRequest(1); // 同时执行的最大并发请求数
        // The endpoint comes from the upload bean, and the client is built with the application
        // instance as its context.
        mOssManager = new OSSClient(BaseApplication.getInstance(), baseOosUploadBean.getEndPoint(), credentialProvider, conf);
    }

    /**
     * 上传文件到阿里资源库
     * @param localFilePath
     */
    public void upload(String localFilePath) {
        File file = new File(localFilePath);
        // A missing file returns without calling the listener, so the caller gets neither success
        // nor failure.
        if(!file.exists()){
            return;
        }
        //重命名
        if (mAliUpType == AliUpType.ECG_DATA) {
            mOosUpFileName = subEcgFileName(localFilePath);
        } else if(mAliUpType == AliUpType.LOG){
            mOosUpFileName = subLogFileName(localFilePath);
        }else{
            mOosUpFileName = createUploadFileName();
        }
        //1、创建上传对象
        PutObjectRequest putObjectRequest = new PutObjectRequest(mOosBean.getBucketName(), mOosUpFileName, localFilePath);
        //2、异步上传文件
        mOssManager.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //成功后的远程路径
                String PathUrl = "";
                if (mOosBean.getEndPoint().startsWith("http")) {
                    PathUrl = mOosBean.getEndPoint() + "/" + request.getObjectKey();
                } else {
                    PathUrl = "https://" + mOosBean.getEndPoint() + "/" + request.getObjectKey();
                }
                Logger.i("本地文件路径:" + localFilePath + "--阿里云路径:" + PathUrl);
                mListener.onSuccess(localFilePath, PathUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 客户端异常时serviceException为空
                String message = serviceException != null ? serviceException.getMessage()
                        : (clientException != null ? clientException.getMessage() : null);
                // The message is prefixed with the failure text and reads "null" when neither
                // exception is present.
                mListener.onFailure("上传失败:" + message);
            }
        });
    }

    ///自定义上传文件命名
    private String createUploadFileName() {
        String uploadKey = "";
        // Every type, NOTE, AVATAR or any other, builds key + "android" + 8 random characters +
        // current millis + ".png", so the extension is .png whatever the file is.
        if (mAliUpType == AliUpType.NOTE) {
            uploadKey = mOosBean.getKey() + "android" + StringAppUtils.getRandomString(8) + System.currentTimeMillis() + ".png";
        } else if (mAliUpType == AliUpType.AVATAR) {
            uploadKey = mOosBean.getKey() + "android" + StringAppUtils.getRandomString(8) + System.currentTimeMillis() + ".png";
        } else {
            uploadKey = mOosBean.getKey() + "android" + StringAppUtils.getRandomString(8) + System.currentTimeMillis() + ".png";
        }
        return uploadKey;
    }

    //处理心电文件名 如果是心电分为.z和ecg文件名
    public String subEcgFileName(String path) {
        // Takes the part after the last '/', e.g. /data/rec.ecg gives rec.ecg, then inserts 6
        // random characters before the extension, giving rec + 6 chars + .ecg.
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        // The .z check runs first and replaceAll rewrites every occurrence; a name with neither
        // extension is kept unchanged, and the bean key is prefixed in all cases.
        if (fileName.contains(".z")) {
            fileName = fileName.replaceAll("\\.z", StringAppUtils.getRandomString(6) + ".z");
        } else if (fileName.contains(".ecg")) {
            fileName = fileName.replaceAll("\\.ecg", StringAppUtils.getRandomString(6) + ".ecg");
        }
        return mOosBean.getKey() + fileName;
    }

    //处理日志log命名
    public String subLogFileName(String path) {
        File file = new File(path);
        String fileName = "";
        // app.log becomes app + the current time as MM/dd HH:mm:ss + .log; a name without .log
        // leaves fileName empty, so the bean key alone is returned.
        if (file.getName().contains(".log")) {
            fileName = file.getName().replaceAll("\\.log", DynamicTimeFormat.ConverToDate(System.currentTimeMillis(), "MM/dd HH:mm:ss") + ".log");
        }
        return mOosBean.getKey() + fileName;
    }

    /**
     * OSS资源上传监听
     */
    public interface OnUploadListener {
        /**
         * remotePath is the URL built in upload's success callback from the endpoint and object
         * key.
         */
        void onSuccess(String localPath, String remotePath);

        void onFailure(String error);

        void onProgress(int currentSize, long totalSize, long l);
    }
}
