package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访行为-日摄盐量建议（editText 是输入框的提示）
 */
class FollowDaySaltAdviceItemBean(
    var isShowStar: Boolean = false,
    var title: String = "日摄盐量建议",
    var editText: String = "未添加",
    var unit: String = "克"
) : BaseCustomViewModel()
