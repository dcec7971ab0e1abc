package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-心率
 */
class RecordFilingHeartRateltemBean(
    var isShowStar: Boolean = false,
    var title: String = "心率",
    var editText: String = "",
    var unit: String = "次/分"
) : BaseCustomViewModel()
