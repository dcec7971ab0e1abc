/*
 * Declares the view callbacks for a paged special-message list, which is handed each loaded result
 * model.
 */
package com.galnelor.message.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface ISpecialMsgModel  extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel model);

}
