package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 暴露史
 */
class RecordFilingExposureTypesltemBean(
    var isShowStar: Boolean = false,
    var title: String = "暴露史（多选）",
    var selectText: String = "",
    var hintText: String = "未添加"

) : BaseCustomViewModel() {
}
