package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-收缩压
 */
class RecordFilingShrinkinghPressureltemBean(
    var isShowStar: Boolean = false,
    var title: String = "收缩压",
    var editText: String = "",
    var unit: String = "mmHg"
) : BaseCustomViewModel()
