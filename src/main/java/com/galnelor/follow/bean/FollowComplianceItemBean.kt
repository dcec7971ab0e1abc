package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 遵医行为(单选)
 */
class FollowComplianceItemBean(
        var isShowStar: Boolean = false,
        var title: String = "遵医行为（单选）",
        var selectText: String = "",  // 目前选择的表单名称
        var hintText: String = "未添加"
) : BaseCustomViewModel()
