/*
 * Holds mutable state for the single-choice follow-up category row: unlike most rows, the star is
 * off by default.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowThisKindsItemBean (
    var isShowStar: Boolean = false,
    var title: String = "此次随访分类（单选）",
    var selectText: String = "",
    var hintText: String = "未添加"
):BaseCustomViewModel()
