package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-体重（kg）。The value is the weight as whole-number text.
 */
class RecordFilingWeightItemBean(
    var isShowStar: Boolean = false,
    var title: String = "体重",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
