/*
 * Mutable item for the other auxiliary inspection row, with a "未添加" hint and an initially empty
 * editText.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesOtherInspectionItemBean(
    var isShowStar: Boolean = false,
    var title: String = "其他辅助检查",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel()
