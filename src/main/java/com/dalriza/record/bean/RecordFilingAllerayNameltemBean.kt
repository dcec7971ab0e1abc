package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-过敏物质名称
 */
class RecordFilingAllerayNameltemBean(
    var isShowStar: Boolean = false,
    var title: String = "过敏物质名称",
    var selectText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
