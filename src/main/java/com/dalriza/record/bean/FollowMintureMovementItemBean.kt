package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访管理-每次运动分钟数
 */
class FollowMintureMovementItemBean(
    var isShowStar: Boolean = false,
    var title: String = "运动分钟/次",
    var editText: String = "未添加",
    var unit: String = "分钟"
) : BaseCustomViewModel()
