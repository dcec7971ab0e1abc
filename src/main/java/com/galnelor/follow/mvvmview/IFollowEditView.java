package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the task's follow-up form (FollowEditActivity): receives FollowCreateFollowRecordBean or FollowModifyFollowRecordBean when saved.
 */
public interface IFollowEditView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel data);
}
