package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 档案-每次运动时间
 */
class RecordFilingMintureMovementItemBean(
    var isShowStar: Boolean = false,
    var title: String = "运动分钟/次",
    var editText: String = "",
    var unit: String = "分钟"
) : BaseCustomViewModel()
