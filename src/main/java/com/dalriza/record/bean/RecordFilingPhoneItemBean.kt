/*
 * Holds one phone form row's star flag, default title, entered text and placeholder hint.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingPhoneItemBean
    (var isShowStar: Boolean = false,
     var title: String = "手机",
     var editText: String = "",
    var hintText: String = "未添加") :
    BaseCustomViewModel() {
}
