/*
 * Mutable item for the other symptoms row, pairing a "未添加" hint with entered text that starts
 * empty.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesSymptomOtherTypeItemBean(
    var isShowStar: Boolean = false,
    var title: String = "其他症状",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel()
