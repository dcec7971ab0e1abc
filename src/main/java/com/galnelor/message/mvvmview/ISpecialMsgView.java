package com.galnelor.message.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The leave-a-message session list: each loaded page arrives as a base view model.
 */
public interface ISpecialMsgView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel model);

}
