package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * Paging view of the patient search: receives each loaded page of patients.
 */
public interface IRecordSearchPatientView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);
}
