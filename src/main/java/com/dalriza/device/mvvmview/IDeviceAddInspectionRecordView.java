package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * Paging view of one tab of measurement records: receives each loaded page.
 */
public interface IDeviceAddInspectionRecordView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);

}
