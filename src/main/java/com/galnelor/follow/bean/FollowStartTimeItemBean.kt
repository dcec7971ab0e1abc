/*
 * Holds mutable state for the follow-up start date row: the star is on and the selection starts
 * empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowStartTimeItemBean (
    var isShowStar: Boolean = true,
    var title: String = "随访开始日期",
    var selectText: String = "",
    var hintText: String = "未添加"
):BaseCustomViewModel()
