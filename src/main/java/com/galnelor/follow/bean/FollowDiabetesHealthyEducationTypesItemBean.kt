package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 个性化健康教育多选bean
 */
class FollowDiabetesHealthyEducationTypesItemBean(
    var isShowStar:Boolean = false,
    var title: String = "个性化健康教育（多选）",
    var selectText: String = "",
    var hintText: String = "未添加",
) : BaseCustomViewModel()
