package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 血压低
 */
class FollowDiabetesDiastoleLowPressureItemBean(
        var isShowStar: Boolean = true,
        var title: String = "舒张压",
        var editText: String = "未添加",
        var unit: String = "mmHg"  // 数值单位
) : BaseCustomViewModel()
