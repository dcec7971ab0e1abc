package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the device troubleshooting screen: receives the bound device and the result of unbinding it.
 */
public interface IDeviceExcepctionView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);

}
