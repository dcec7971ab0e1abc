package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-舒张压
 */
class RecordFilingDistoleLowPressureltemBean(
    var isShowStar: Boolean = false,
    var title: String = "舒张压",
    var editText: String = "",
    var unit: String = "mmHg"
) : BaseCustomViewModel()
