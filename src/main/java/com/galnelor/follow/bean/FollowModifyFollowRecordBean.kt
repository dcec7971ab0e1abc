package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A follow-up record was modified (FollowEditModel).
 */
class FollowModifyFollowRecordBean : BaseCustomViewModel()
