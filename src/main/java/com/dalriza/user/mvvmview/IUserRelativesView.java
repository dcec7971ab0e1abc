package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 亲属页面: the list (UserRelativesBean) and the add and delete results (ApiResult).
 */
public interface IUserRelativesView extends IBasePagingView {
    /**
     * A result of the view model's requests; the page tells them apart by type.
     */
    void onLoadingFinish(BaseCustomViewModel result);
}
