package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-身高（cm）。The value is the height as whole-number text.
 */
class RecordFilingHeightItemBean(
    var isShowStar: Boolean = false,
    var title: String = "身高",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
