/*
 * Holds mutable state for the follow-up end date row: the star is on and the selection starts
 * empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowOverTimeItemBean (
    var isShowStar: Boolean = true,
    var title: String = "随访结束日期",
    var selectText: String = "",
    var hintText: String = "未添加"
):BaseCustomViewModel()
