package com.dalriza.home.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The news detail page: receives the loaded item.
 */
public interface IHomeNewsDetailView extends IBaseView {
    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);
}
