package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of one patient's follow-ups (FollowRecordTargetActivity): receives each loaded page (FollowClassifyBean).
 */
public interface IFollowTargetView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel data);
}
