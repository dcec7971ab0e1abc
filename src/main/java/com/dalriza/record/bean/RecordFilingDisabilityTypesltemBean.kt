package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 残疾情况
 */
class RecordFilingDisabilityTypesltemBean(
    var isShowStar: Boolean = false,
    var title: String = "残疾情况（多选）",
    var selectText: String = "",
    var hintText: String = "未添加"

) : BaseCustomViewModel() {
}
