package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 健康教育处方页面: a page of the list (UserEducationPrescriptionBean) or one prescription (BaseEducationPrescriptionBean).
 */
public interface IUserEducationPrescriptionView extends IBasePagingView {
    /**
     * A result of the view model's requests; the page tells them apart by type.
     */
    void onLoadingFinish(BaseCustomViewModel result);
}
