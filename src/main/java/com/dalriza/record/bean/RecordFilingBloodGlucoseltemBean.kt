package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-空腹血糖
 */
class RecordFilingBloodGlucoseltemBean(
    var isShowStar: Boolean = false,
    var title: String = "空腹血糖",
    var editText: String = "",
    var unit: String = "mmol/L"
) : BaseCustomViewModel()
