package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 糖尿病并发症
 */
class FollowDiabetesComplicationTypeItemBean(
        var isShowStar: Boolean = false,
        var title: String = "并发症（多选）",
        var selectText: String = "",  // 目前选择的表单名称
        var hintText: String = "未添加"
) : BaseCustomViewModel()
