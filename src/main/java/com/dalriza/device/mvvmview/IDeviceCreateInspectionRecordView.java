package com.dalriza.device.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the manual record form: told when the record has been saved.
 */
public interface IDeviceCreateInspectionRecordView extends IBaseView {
    void onLoadingFinish(BaseCustomViewModel t);

}
