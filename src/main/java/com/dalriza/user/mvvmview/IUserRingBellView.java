package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 铃声页面: a page of bells (UserRingBellBean).
 */
public interface IUserRingBellView extends IBasePagingView {
    /**
     * A result of the view model's requests; the page tells them apart by type.
     */
    void onLoadingFinish(BaseCustomViewModel result);
}
