package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 收缩压bean
 */
class FollowDiabetesShrinkHighPressureItemBean(
    var isShowStar:Boolean = true,
    var title: String = "收缩压",
    var editText: String = "未添加",
    var unit: String = "mmHg",
) : BaseCustomViewModel()
