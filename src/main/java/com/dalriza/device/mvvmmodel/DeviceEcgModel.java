/*
 * Drives the server and storage side of an ECG device session. It gets upload policies, uploads
 * the recording and log files to OSS, asks for a report number, and reads, creates and updates the
 * device state record. Results reach observers only through loadSuccess or loadFail, and failures
 * travel as an ApiException serialized to JSON. Several steps stamp their own code on that
 * exception (10001, 10002, 10003, 10008, 10009, 100011 or 1). The upload methods take a
 * BaseOosUploadBean such as the policy calls return. Every HTTP request skips caching.
 */
package com.dalriza.device.mvvmmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.DeviceStatement;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.common.oos.config.OssManager;
import com.dalriza.device.bean.DeviceAddEquipmentResultBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceExportEquipmentResultBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.bean.LogUploadResultBean;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.exception.ServerException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备MVVM--model
 */

public class DeviceEcgModel<T> extends BaseModel<T> {

    /**
     * Every HTTP method in this class writes its request here, so cancel() stops only the latest
     * one; OSS uploads are not stored here and cancel() does not stop them.
     */
    private Disposable disposable;

    /**
     * Requests the OSS upload policy. The type from the argument and the fixed signContent
     * "android" are sent both as a JSON body and as parameters.
     */
    public void fetchEcgOssInfo(AliUpType AliUpType) {
        String url = "/patient/upload/policy";
        Map<String, String> params = new HashMap<>();
        params.put("patientUpload", AliUpType.getType());
        params.put("signContent", "android");
        disposable = EasyHttp.post(url)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Stamps 10001 on the error before serializing it, so a failed ECG policy
                        // request reaches observers with that code.
                        e.setCode(10001);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean baseOosUploadBean) {
                        // The reply is tagged with the ECG_DATA type whatever type was passed in;
                        // fetchLogOssInfo tags its reply LOG instead.
                        baseOosUploadBean.setUploadType(AliUpType.ECG_DATA.getType());
                        loadSuccess(tag, (T) baseOosUploadBean);
                    }
                });
    }

    /**
     * 获取日志文件上传OSS必要参数
     */
    public void fetchLogOssInfo(AliUpType AliUpType) {
        // Same request as fetchEcgOssInfo. Here the error keeps the library's own code, and the
        // reply is tagged LOG.
        String url = "/patient/upload/policy";
        Map<String, String> params = new HashMap<>();
        params.put("patientUpload", AliUpType.getType());
        params.put("signContent", "android");

        disposable = EasyHttp.post(url)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<BaseOosUploadBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, BaseOosUploadBean baseOosUploadBean) {
                        baseOosUploadBean.setUploadType(AliUpType.LOG.getType());
                        loadSuccess(tag, (T) baseOosUploadBean);
                    }
                });
    }

    /**
     * 上传ECG文件
     * @param baseOosUploadBean OSS上传必要信息
     */
    public void uploadEcgFile(final String deviceSn, BaseOosUploadBean baseOosUploadBean, EcgBean ecgBean) {
        // A missing file is logged and reported through loadFail as an upload failure (10002).
        if (!new File(ecgBean.getFilePath()).exists()) {
            Logger.i("上传ecg文件不存在");
            loadFail(deviceSn, JsonUtils.serialize(new ApiException(new ServerException(10002, "", "上传文件失败"), 10002, "上传文件失败")));
            return;
        }

        // The upload goes through OssManager, not EasyHttp. Results arrive through this listener
        // and are reported with deviceSn as the tag.
        OssManager ossManager = new OssManager(baseOosUploadBean, AliUpType.ECG_DATA, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int code, long current, long total) {

            }

            @Override
            public void onSuccess(String objectKey, String httpPath) {
                // With an empty httpPath, neither loadSuccess nor loadFail is called for this
                // upload.
                if (!TextUtils.isEmpty(httpPath)) {
                    EcgUploadResultBean ecgUploadResultBean = new EcgUploadResultBean();
                    ecgUploadResultBean.setEcgHttpPath(httpPath);
                    loadSuccess(deviceSn, (T) ecgUploadResultBean);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                // Shows the uploader's message to the user, then reports code 10002 with a fixed
                // message, the same code used for a missing file.
                ToastUtil.showToast(failureMsg);
                ServerException ze = new ServerException(10002, "", "上传文件失败");
                ApiException apiException = new ApiException(ze, 10002, "上传文件失败");
                loadFail(deviceSn, JsonUtils.serialize(apiException));
            }

        });
        ossManager.upload(ecgBean.getFilePath());
    }

    /**
     * 上传ECG日志文件
     * @param baseOosUploadBean OSS上传必要信息
     */
    public void uploadLogFile(final String deviceSn, BaseOosUploadBean baseOosUploadBean, String filePath) {
        // Same flow as uploadEcgFile, but for a log file under the LOG type, with no file
        // existence check; success carries a LogUploadResultBean.
        OssManager ossManager = new OssManager(baseOosUploadBean, AliUpType.LOG, new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int code, long current, long total) {

            }

            @Override
            public void onSuccess(String objectKey, String httpPath) {
                if (!TextUtils.isEmpty(httpPath)) {
                    LogUploadResultBean uploadResultBean = new LogUploadResultBean();
                    uploadResultBean.setEcgHttpPath(httpPath);
                    loadSuccess(deviceSn, (T) uploadResultBean);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.showToast(failureMsg);
                // Log upload failures use code 100011, distinct from the 10002 used for ECG
                // uploads.
                ServerException ze = new ServerException(100011, "", "上传文件失败");
                ApiException apiException = new ApiException(ze, 100011, "上传文件失败");
                loadFail(deviceSn, JsonUtils.serialize(apiException));
            }

        });
        ossManager.upload(filePath);
    }

    /**
     * 获取报告编号
     * @param params 获取报告编号所需参数
     */
    public void fetchReportNo(final Map<String, String> params) {
        // Posts the caller's parameters as JSON. The reply is taken as a raw string and unpacked
        // by hand from its code, data and message fields.
        disposable = EasyHttp.post("/patient/equipment/third/upload/ecg")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // A transport or server error is reported with code 10003, the same code
                        // used when the reply is rejected below.
                        e.setCode(10003);
                        loadFail(tag, JsonUtils.serialize(e));
                        Logger.i("onError ApiException:" + e);
                    }

                    @Override
                    public void onSuccess(Object tag, String info) {
                        Logger.i("onSuccess:fetchReportNo" + info);
                        String message = "";
                        EcgReportBean ecgReportBean = new EcgReportBean();
                        // An empty reply body calls neither loadSuccess nor loadFail.
                        if (!TextUtils.isEmpty(info)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(info);
                                String code = jsonObject.optString("code");
                                String data = jsonObject.optString("data");
                                message = jsonObject.optString("message");
                                // A report number counts only when code is exactly "OK" and data
                                // is non-empty. Any other reply is reported as a failure (10003).
                                if (TextUtils.isEmpty(data) || !code.equals("OK")) {
                                    loadFail(tag, JsonUtils.serialize(new ApiException(new ServerException(10003, code, message), 10003, message)));
                                    return;
                                }
                                // For example, {"code":"OK","data":"R1"} yields an EcgReportBean
                                // whose reportNo is "R1".
                                ecgReportBean.setReportNo(data);
                                loadSuccess(tag, (T) ecgReportBean);
                            } catch (Exception e) {
                                // Any exception here is reported with code 1 and the message read
                                // so far, which is still empty if the JSON parse itself failed.
                                ApiException apiException = new ApiException(new ServerException(1, "", message), 1, message);
                                loadFail(tag, JsonUtils.serialize(apiException));
                            }
                        }
                    }

                });
    }


    /**
     * 请求设备获取的设备状态
     */
    public void requestEquipmentState(Map<String, String> params) {
        // deviceSn is read before the request, so every successful result, stored or default, is
        // stamped with the device it was asked for.
        String deviceSn = params.get("deviceSn");
        disposable = EasyHttp.get("/patient/equipment/state")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, String info) {
                        EcgEquipmentStateBean ecgEquipmentStateBean = new EcgEquipmentStateBean();
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            String code = jsonObject.optString("code");
                            String data = jsonObject.optString("data");
                            // A code other than "OK", or a body that fails to parse, is reported
                            // through loadFail with code 1.
                            if (code.equals("OK")) {
                                // optString yields the text "null" for a JSON null, so both that
                                // and an empty data field mean no stored state, and the device is
                                // reported as DEVICE_IDLE.
                                if (!TextUtils.isEmpty(data) && !data.equals("null")) {
                                    // Otherwise the data field holds the state object as JSON text
                                    // and is deserialized into EcgEquipmentStateBean.
                                    EcgEquipmentStateBean stateBean = JsonUtils.deserialize(data, EcgEquipmentStateBean.class);
                                    stateBean.setDeviceSn(deviceSn);
                                    loadSuccess(tag, (T) stateBean);
                                } else {
                                    ecgEquipmentStateBean.setDeviceStatus(DeviceStatement.DEVICE_IDLE.getIndex());
                                    ecgEquipmentStateBean.setDeviceSn(deviceSn);
                                    loadSuccess(tag, (T) ecgEquipmentStateBean);
                                }
                            } else {
                                String message = jsonObject.optString("message");
                                loadFail(tag, JsonUtils.serialize(new ApiException(new ServerException(1, code, message), 1, message)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadFail(tag, JsonUtils.serialize(new ApiException(new ServerException(1, "", ""), 1, "")));
                        }
                    }
                });
    }

    /**
     * 往服务器添加初始化状态
     */
    public void addEquipmentState(Map<String, String> params) {
        disposable = EasyHttp.post("/patient/equipment/state")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Failures to create the state record carry code 10008.
                        e.setCode(10008);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, String info) {
                        DeviceAddEquipmentResultBean equipmentInitResultBean = new DeviceAddEquipmentResultBean();
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            String code = jsonObject.optString("code");
                            // The new record's id is taken from data only when code is "OK" and
                            // data is non-empty; otherwise the bean stays without an id.
                            if (code.equals("OK")) {
                                String id = jsonObject.optString("data");
                                if (!TextUtils.isEmpty(id)) {
                                    equipmentInitResultBean.setId(id);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success is reported even when the code was not "OK" or the body failed
                        // to parse, so a missing id is the only sign of a rejected reply.
                        loadSuccess(tag, (T) equipmentInitResultBean);
                    }
                });
    }

    /**
     * 心电导出完数据更新事件
     */
    public void updateEquipmentExportState(Map<String, String> params, String deviceStateId) {
        // The state record id is appended to the path and the parameters go as a JSON body. The
        // reply body is ignored, and an empty DeviceExportEquipmentResultBean signals success.
        disposable = EasyHttp.put("/patient/equipment/state/" + deviceStateId)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params)))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // Failures to update the export state carry code 10009.
                        e.setCode(10009);
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, String info) {
                        DeviceExportEquipmentResultBean equipmentExportResultBean = new DeviceExportEquipmentResultBean();
                        loadSuccess(tag, (T) equipmentExportResultBean);
                    }
                });
    }

    /**
     * 批量获取设备绑定信息
     */
    public void fetchDeviceBindInfo(String baseUrl, Map<String, String> params) {
        // The caller supplies the base URL along with the path. The library converts the reply to
        // DeviceEquipmentHttpStateBean, and errors keep the library's own code.
        disposable = EasyHttp.get(baseUrl, "/patient/equipment/state/batch")
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<DeviceEquipmentHttpStateBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        loadFail(tag, JsonUtils.serialize(e));
                    }

                    @Override
                    public void onSuccess(Object tag, DeviceEquipmentHttpStateBean equipmentBindPatientResultBean) {
                        loadSuccess(tag,(T) equipmentBindPatientResultBean);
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
