package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-心理调整
 */
class RecordFilingAdjustMentalityItemBean(
    var isShowStar: Boolean = false,
    var title: String = "心理调整（单选）",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
