package com.dalriza.work.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the follow-up form of a plan (WorkEditPlansActivity): told when the record was created
 * (WorkCreateFollowBean) or changed (WorkModifyFollowBean).
 */
public interface IWorkEditPlansView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel t);
}
