package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 收货地址页面: the address list (UserAddressBean) and the results of add, edit, delete and default (ApiResult).
 */
public interface IUserAddressView extends IBasePagingView {
    /**
     * A result of the view model's requests; the page tells them apart by type.
     */
    void onLoadingFinish(BaseCustomViewModel result);
}
