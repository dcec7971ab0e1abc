package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 糖化血红蛋白bean
 */
class FollowDiabetesGlycosyLatedHemoglobinItemBean(
    var isShowStar:Boolean = false,
    var title: String = "糖化血红蛋白",
    var editText: String = "未添加",
    var unit: String = "%",
) : BaseCustomViewModel()
