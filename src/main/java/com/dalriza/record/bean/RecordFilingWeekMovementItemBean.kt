package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-运动频率
 */
class RecordFilingWeekMovementItemBean(
    var isShowStar: Boolean = false,
    var title: String = "运动次/周",
    var editText: String = "",
    var unit: String = "次"
) : BaseCustomViewModel()
