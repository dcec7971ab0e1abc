/*
 * Holds one profession form row's star flag, default title, entered text and placeholder hint.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingProfessionItemBean(
    var isShowStar: Boolean = false,
    var title: String = "职业",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel() {
}
