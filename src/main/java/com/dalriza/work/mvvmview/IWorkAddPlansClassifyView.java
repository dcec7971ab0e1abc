package com.dalriza.work.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of one status list of plans (WorkAllPlansClassifyFragment): receives each loaded page.
 */
public interface IWorkAddPlansClassifyView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);
}
