/*
 * Holds an editable remark row: editText starts as "未添加...", and the unit defaults to empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowRemarkItemBean (
    var isShowStar: Boolean = true,
    var title: String = "随访备注",
    var editText: String = "未添加...",
    var unit: String = ""
):BaseCustomViewModel()
