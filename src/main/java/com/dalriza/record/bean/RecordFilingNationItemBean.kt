package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档页-----民族编辑内容的bean类
 * isShowStar  是否必填
 * title   标题
 * editText   输入框内容
 * hintText  编辑框未输入时提示文本
 */
class RecordFilingNationItemBean(
    var isShowStar: Boolean = false,
    var title: String = "民族",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel() {
}
