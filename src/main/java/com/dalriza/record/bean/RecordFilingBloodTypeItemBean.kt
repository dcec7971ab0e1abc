package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-血型
 */
class RecordFilingBloodTypeItemBean(
    var isShowStar: Boolean = false,
    var title: String = "血型 (单选)",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
