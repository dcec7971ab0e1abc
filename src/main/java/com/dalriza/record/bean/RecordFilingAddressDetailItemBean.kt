package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 家庭住址
 */
class RecordFilingAddressDetailItemBean(
    var isShowStar: Boolean = false,
    var title: String = "详细地址",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel()
