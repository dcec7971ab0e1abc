package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访管理-糖尿病病史模块-用法
 */
class FollowDiabetesUsingItemBean(
    var isShowStar: Boolean = false,
    var title: String = "用法",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
