package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 选择框
 */
class RecordFilingStandardCultureItemBean
    (
    var isShowStar: Boolean = false,
    var title: String = "文化程度 (单选)",
    var editText: String = "",
    var hintText: String = "未添加"
) :
    BaseCustomViewModel() {
}
