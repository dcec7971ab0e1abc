/*
 * Paging view contract that receives one loaded data object when a load completes.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordMainView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);

}
