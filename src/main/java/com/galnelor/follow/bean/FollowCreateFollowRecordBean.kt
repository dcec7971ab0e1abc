package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A follow-up record was saved: mode 0 created, 1 modified (FollowAddModel sets it; FollowEditModel
 * leaves 0).
 */
class FollowCreateFollowRecordBean : BaseCustomViewModel() {
    var mode: Int = 0
}
