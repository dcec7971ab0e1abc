package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-残疾情况其他
 */
class RecordFilingDisabilityOtherltemBean(
    var isShowStar: Boolean = false,
    var title: String = "残疾情况其他",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
