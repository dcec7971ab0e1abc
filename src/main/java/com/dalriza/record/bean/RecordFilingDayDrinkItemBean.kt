package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-日饮酒量
 */
class RecordFilingDayDrinkItemBean(
    var isShowStar: Boolean = false,
    var title: String = "日饮酒量",
    var editText: String = "",
    var unit: String = "两"
) : BaseCustomViewModel()
