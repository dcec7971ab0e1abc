package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-BMI，computed from the height and weight rows; it has no moduleKey.
 */
class RecordFilingBmiItemBean(
    var isShowStar: Boolean = false,
    var title: String = "BMI",
    var editText: String = "",
    var unit: String = "kg/m²"
) : BaseCustomViewModel()
