/*
 * Holds mutable state for the single-choice user status row: the star is on and the selection
 * starts empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowUserStatusItemBean (
    var isShowStar: Boolean = true,
    var title: String = "用户状态（单选）",
    var selectText: String = "",
    var hintText: String = "未添加"
):BaseCustomViewModel()
