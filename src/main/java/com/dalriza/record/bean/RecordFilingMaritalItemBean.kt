package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档页--展示选择婚姻情况列表bean类
 * isShowStar  是否必填
 * title   标题
 * editText   输入框内容
 * hintText  编辑框未输入时提示文本
 */
class RecordFilingMaritalItemBean(
    var isShowStar: Boolean = false,
    var title: String = "婚姻情况（单选）",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel() {
}
