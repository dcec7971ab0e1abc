package com.galnelor.follow.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the follow-up list (FollowRecordActivity): receives each loaded page (FollowClassifyBean).
 */
public interface IFollowClassifyView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel data);
}
