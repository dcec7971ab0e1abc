package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the blood pressure and glucose measuring screens and their result: receives what the view model
 * loads.
 */
public interface IDeviceBloodInspectView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);

}
