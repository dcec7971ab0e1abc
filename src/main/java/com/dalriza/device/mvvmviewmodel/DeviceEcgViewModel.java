package com.dalriza.device.mvvmviewmodel;

import android.os.Handler;
import android.os.Looper;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.mvvmmodel.DeviceEcgModel;
import com.dalriza.device.mvvmview.IDeviceEcgView;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * View model of the device hub (DeviceMainActivity), which only sets up its model, and of the
 * daily ECG screen (EcgActivity): the device states, the upload chain (policy, OSS upload, report
 * number) and the recording's fields it sends. Results reach the screen on the main thread; a
 * failure goes to the screen by the model's error code.
 */
public class DeviceEcgViewModel extends MvmBaseViewModel<IDeviceEcgView, DeviceEcgModel> implements IModelListener {
    public String ecgComingMode;
    public String patientUserId;
    public String ecgStartTime;
    public String deviceSn;
    public String filePath;
    public int length;
    public long takeTime;
    public String heartRates;
    public boolean isDaily;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initModel() {
        model = new DeviceEcgModel();
        model.register(this);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    public void fetchOssInfo(AliUpType type) {
        model.fetchEcgOssInfo(type);
    }

    public void uploadEcg(String deviceSn, BaseOosUploadBean bean, EcgBean ecgBean) {
        model.uploadEcgFile(deviceSn, bean, ecgBean);
    }

    public void fetchReportNo() {
        Map<String, String> map = new HashMap<>();
        map.put("isDaily", String.valueOf(isDaily));
        map.put("deviceSn", deviceSn);
        map.put("filePath", filePath);
        map.put("length", String.valueOf(length));
        map.put("takeTime", String.valueOf(takeTime));
        map.put("heartRates", heartRates);
        model.fetchReportNo(map);
    }

    public void requestEquipmentState() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("patientUserId", patientUserId);
        model.requestEquipmentState(map);
    }

    /**
     * The states of the devices with these serial numbers (comma-separated).
     */
    public void fetchDeviceBatchInfo(String deviceSnList) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceSnList", deviceSnList);
        model.fetchDeviceBindInfo(Constant.getBaseUrl(), map);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel model, Object data) {
        mMainHandler.post(() -> {
            if (getPageView() != null && data instanceof BaseCustomViewModel) {
                getPageView().onLoadingFinish((BaseCustomViewModel) data);
            }
        });
    }

    /**
     * 10001 policy, 10002 upload, 10003 report number: the upload failed; 10008 adding the
     * collecting state, 10009 the export state; anything else is shown as it is.
     */
    @Override
    public void onLoadFail(Object tag, BaseModel model, String prompt) {
        ApiException e = prompt != null && prompt.startsWith("{") ? JsonUtils.deserialize(prompt, ApiException.class) : null;
        int code = e == null ? 0 : e.getCode();
        String message = e == null ? prompt : e.getMessage();
        mMainHandler.post(() -> {
            IDeviceEcgView view = getPageView();
            if (view == null) {
                return;
            }
            if (code == 10001 || code == 10002 || code == 10003) {
                view.onExceptionEcgUploadFail();
            } else if (code == 10008) {
                view.onExceptionAddEcgState(message);
            } else if (code == 10009) {
                view.onExceptionAddEcgExportState(message);
            } else {
                view.onExceptionEcgOnly(message);
            }
        });
    }
}
