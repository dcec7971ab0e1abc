package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the archive form: receives the upload policy and the result of creating or modifying
 * the archive.
 */
public interface IRecordBuildSimpleArchiveView extends IBaseView {
    void onLoadingFinish(BaseCustomViewModel t);
}
