/*
 * Holds mutable state for a multi-select symptom form row: the star is off by default and the
 * selection starts empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesSymptomTypeItemBean (
    var isShowStar: Boolean = false,
    var title: String = "症状（多选）",
    var selectText: String = "",
    var hintText: String = "未添加"
):BaseCustomViewModel()
