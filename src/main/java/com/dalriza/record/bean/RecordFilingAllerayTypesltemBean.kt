package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-过敏物质
 */
class RecordFilingAllerayTypesltemBean(
    var isShowStar: Boolean = false,
    var title: String = "过敏物质（多选）",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
