package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 遗传病史
 */
class RecordFilingGeneticHistoryltemBean(
    var isShowStar: Boolean = false,
    var title: String = "遗传病史（单选）",
    var selectText: String = "",
    var hintText: String = "未添加"

) : BaseCustomViewModel() {
}
