package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访基础信息 BMI：only shown, computed by FollowBmiProvider from the weight and height rows.
 */
class FollowBmiItemBean(
    var isShowStar: Boolean = false,
    var title: String = "BMI",
    var hintText: String = "未添加",
    var selectText: String = ""
) : BaseCustomViewModel()
