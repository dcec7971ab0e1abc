package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 低血糖反应bean
 */
class FollowDiabetesHypoglycemiaReactionItemBean(
    var isShowStar:Boolean = false,
    var title: String = "低血糖反应（单选）",
    var selectText: String = "",
    var hintText: String = "未添加",
) : BaseCustomViewModel()
