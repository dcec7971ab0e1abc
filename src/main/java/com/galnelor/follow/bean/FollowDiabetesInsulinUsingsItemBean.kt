package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 胰岛素用法bean
 */
class FollowDiabetesInsulinUsingsItemBean(
    var isShowStar:Boolean = false,
    var title: String = "胰岛素用法（多选）",
    var selectText: String = "",
    var hintText: String = "未添加",
) : BaseCustomViewModel()
