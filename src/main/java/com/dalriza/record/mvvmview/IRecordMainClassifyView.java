/*
 * Paging view contract that receives loaded list data and can be told to relogin.
 */
package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IRecordMainClassifyView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);
    void relogin();

}
