package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档页-----既往史
 */
class RecordFilingPastHistorieltemBean(
    var isShowStar: Boolean = false,
    var title: String = "既往史",
    var selectText: String = "",
    var hintText: String = "未添加"

) : BaseCustomViewModel() {
}
