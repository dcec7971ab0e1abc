package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-日主食量
 */
class RecordFilingDayFoodItemBean(
    var isShowStar: Boolean = false,
    var title: String = "日主食量",
    var editText: String = "",
    var unit: String = "克"
) : BaseCustomViewModel()
