package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 建档页---展示姓名性别出生年月日等信息bean类
 * isShowStar  是否必填
 * title   标题
 * editText   输入框内容
 * hintText  编辑框未输入时提示文本
 */
class RecordFilingNameItemBean(
    var isShowStar: Boolean = true,
    var title: String = "姓名",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel() {
}
