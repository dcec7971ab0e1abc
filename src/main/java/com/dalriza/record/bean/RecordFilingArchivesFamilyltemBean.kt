package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-family
 */
class RecordFilingArchivesFamilyltemBean(
    var isShowStar: Boolean = false,
    var title: String = "家族史（多选）",
    var selectText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
