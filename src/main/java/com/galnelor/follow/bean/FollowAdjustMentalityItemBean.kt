/*
 * Holds the title, star flag, chosen text and empty-state hint for a single-choice
 * mental-adjustment form row.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowAdjustMentalityItemBean(
    var isShowStar: Boolean = false,
    var title: String = "心理调整（单选）",
    var selectText: String = "",
    var hintText: String = "未添加",
) : BaseCustomViewModel()
