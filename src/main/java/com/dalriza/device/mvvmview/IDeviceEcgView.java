package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the device hub and of the ECG measuring screens: receives what the view model loads, and each failure of
 * the ECG upload chain (the model's error codes 10001-10009).
 */
public interface IDeviceEcgView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);

    void onExceptionEcg(String errMsg);

    void onExceptionEcgOnly(String errMsg);

    void onExceptionEcgUploadFail();

    void onExceptionAddEcgState(String errMsg);

    void onExceptionAddEcgExportState(String errMsg);
}
