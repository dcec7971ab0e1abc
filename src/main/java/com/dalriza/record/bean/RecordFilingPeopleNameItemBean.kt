package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档人员姓名
 */
class RecordFilingPeopleNameItemBean(
    var isShowStar: Boolean = false,
    var title: String = "建档人员姓名",
    var selectText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel() {
}
