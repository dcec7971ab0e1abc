package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 投诉页面: the result of posting the complaint (ApiResult).
 */
public interface IComplaintView extends IBaseView {
    /**
     * A result of the view model's requests; the page tells them apart by type.
     */
    void onLoadingFinish(BaseCustomViewModel result);
}
