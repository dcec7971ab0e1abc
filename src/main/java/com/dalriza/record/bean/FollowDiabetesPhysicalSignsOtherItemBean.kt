/*
 * Mutable item for the other physical signs row, with the hint kept separate from typed text,
 * which starts empty.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesPhysicalSignsOtherItemBean(
    var isShowStar: Boolean = false,
    var title: String = "其他体征",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel()
