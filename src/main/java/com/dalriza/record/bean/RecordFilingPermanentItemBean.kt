package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档页常住类型
 * isShowStar  是否必填
 * title   标题
 * selectText   选择内容
 * hintText  编辑框未选择时提示文本
 */
class RecordFilingPermanentItemBean(
    var isShowStar: Boolean = false,
    var title: String = "常住类型 (单选)",
    var selectText: String = "",
    var hintText: String = "未添加"

) : BaseCustomViewModel() {
}
