/*
 * Mutable item for the other-complication row, keeping a "未添加" hint apart from typed text, which
 * starts empty.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesOtherComplicationTypeItemBean(
    var isShowStar: Boolean = false,
    var title: String = "其他并发症",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel()
