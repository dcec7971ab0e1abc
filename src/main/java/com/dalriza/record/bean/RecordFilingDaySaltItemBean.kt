package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-日摄盐量
 */
class RecordFilingDaySaltItemBean(
    var isShowStar: Boolean = false,
    var title: String = "日摄盐量",
    var editText: String = "",
    var unit: String = "克"
) : BaseCustomViewModel()
