/*
 * Holds mutable state for the single-choice follow-up method row: the star is on and the selection
 * starts empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowMethodItemBean (
    var isShowStar: Boolean = true,
    var title: String = "随访方式（单选）",
    var selectText: String = "",
    var hintText: String = "未添加"
):BaseCustomViewModel()
