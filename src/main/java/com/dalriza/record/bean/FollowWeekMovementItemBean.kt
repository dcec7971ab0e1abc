package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访管理-运动每周
 */
class FollowWeekMovementItemBean(
    var isShowStar: Boolean = false,
    var title: String = "运动次/周",
    var editText: String = "未添加",
    var unit: String = "次"
) : BaseCustomViewModel()
