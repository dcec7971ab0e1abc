package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the ECG report: receives the report, and is told when it is still being analysed.
 */
public interface IDeviceEcgDetailView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);

    void onParseLoading();
}
