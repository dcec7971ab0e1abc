/*
 * Mutable item for the adverse reaction row, with a "未添加" hint, empty entered text and an
 * isVisible flag that defaults to true.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesReactionRemarkItemBean(
    var isShowStar: Boolean = false,
    var title: String = "不良反应情况",
    var hintText: String = "未添加",
    var editText: String = "",
    var isVisible: Boolean = true
) : BaseCustomViewModel()
