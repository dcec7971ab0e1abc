package com.dalriza.work.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the day's plans (WorkMainActivity): receives each loaded page of plans.
 */
public interface IWorkMainView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);
}
