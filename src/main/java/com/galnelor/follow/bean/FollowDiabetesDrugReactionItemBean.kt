package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 药物不良反应bean
 */
class FollowDiabetesDrugReactionItemBean(
    var isShowStar:Boolean = false,
    var title: String = "药物不良反应（单选）",
    var selectText: String = "",
    var hintText: String = "未添加",
) : BaseCustomViewModel()
