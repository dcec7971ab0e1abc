package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 足背动脉搏动
 */
class FollowDiabetesDorsalArteryStatusItemBean(
        var isShowStar: Boolean = false,
        var title: String = "足背动脉搏动（单选）",
        var selectText: String = "",  // 目前选择的表单名称
        var hintText: String = "未添加"
) : BaseCustomViewModel()
