package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档页--遗传病史其他编辑
 * isShowStar  是否必填
 * title   标题
 * editText   输入框内容
 * unit  单位文本
 */
class RecordFilingOtherGreneticHistoryItemBean(
    var isShowStar: Boolean = false,
    var title: String = "遗传病史其他",
    var editText: String = "",
    var unit: String = "未添加"
) : BaseCustomViewModel() {
}
