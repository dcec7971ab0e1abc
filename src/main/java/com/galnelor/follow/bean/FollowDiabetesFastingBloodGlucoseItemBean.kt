package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 空腹血糖bean
 */
class FollowDiabetesFastingBloodGlucoseItemBean(
    var isShowStar:Boolean = true,
    var title: String = "空腹血糖",
    var editText: String = "未添加",
    var unit: String = "mmol/L",
) : BaseCustomViewModel()
