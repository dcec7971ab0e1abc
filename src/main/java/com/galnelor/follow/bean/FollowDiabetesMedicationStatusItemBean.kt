package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 服药情况bean
 */
class FollowDiabetesMedicationStatusItemBean(
    var isShowStar:Boolean = false,
    var title: String = "服药依从性（单选）",
    var selectText: String = "",
    var hintText: String = "未添加",
) : BaseCustomViewModel()
