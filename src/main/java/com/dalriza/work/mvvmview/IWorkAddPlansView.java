package com.dalriza.work.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the plan form (WorkAddPlansActivity): told when the plan was created.
 */
public interface IWorkAddPlansView extends IBaseView {
    void onLoadingFinish(BaseCustomViewModel t);
}
