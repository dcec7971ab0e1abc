package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 糖尿病随机血糖
 */
class FollowDiabetesBloodGlucoseRandomItemBean(
        var isShowStar: Boolean = false,
        var title: String = "血糖随机",
        var editText: String = "未添加",
        var unit: String = "mmol/L"  // 数值单位
) : BaseCustomViewModel()
