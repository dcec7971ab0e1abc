package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 胰岛素品种
 */
class FollowDiabetesInsulinVarietiesTypeItemBean(
    var isShowStar:Boolean = false,
    var title: String = "胰岛素品种（单选）",
    var selectText: String = "",
    var hintText: String = "未添加",
) : BaseCustomViewModel()
