/*
 * Holds an area-picker row's star flag, default title, hint and chosen text, with no typed text.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingSelectAddresstemBean(
    var isShowStar: Boolean = false,
    var title: String = "选择地区",
    var hintText: String = "未添加",
    var selectText: String = ""

) : BaseCustomViewModel() {
}
