package com.galnelor.message.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The push record list (MessageActivityPushMessage): each loaded page arrives as a base view model.
 */
public interface IPushMsgView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel model);

}
