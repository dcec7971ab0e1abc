/*
 * Holds one landline form row's star flag, default title, entered text and placeholder hint.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingPlaneItemBean
    (var isShowStar: Boolean = false,
     var title: String = "座机",
     var editText: String = "",
     var hintText: String = "未添加") :
    BaseCustomViewModel() {
}
