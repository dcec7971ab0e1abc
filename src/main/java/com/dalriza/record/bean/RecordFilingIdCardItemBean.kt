package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档页--- 身份证列表bean类
 */
class RecordFilingIdCardItemBean(
    var isShowStar: Boolean = true,
    var title: String = "身份证号",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel() {
}
