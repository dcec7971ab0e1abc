package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the measurement records and the reference list: receives what the view model loads.
 */
public interface IDeviceInspectionView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);

}
