package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-日吸烟量
 */
class RecordFilingDaySmokingItemBean(
    var isShowStar: Boolean = false,
    var title: String = "日吸烟量",
    var editText: String = "",
    var unit: String = "支"
) : BaseCustomViewModel()
