/*
 * Holds mutable state for the follow-up doctor name row: the star is on, and both the selection
 * and the unit start empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDoctorNameItemBean (
    var isShowStar: Boolean = true,
    var title: String = "随访医生姓名",
    var selectText: String = "",
    var hintText: String = "未添加",
    var unit: String = "",
):BaseCustomViewModel()
