package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the follow-up record form (AddFollowRecordActivity): receives the loaded record (FollowVO) or the saved one (FollowCreateFollowRecordBean).
 */
public interface IFollowAddView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel data);
}
