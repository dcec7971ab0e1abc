/*
 * Holds mutable state for the user ID card number row: the star is on, and both the selection and
 * the unit start empty.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowIdCardItemBean (
    var isShowStar: Boolean = true,
    var title: String = "用户身份证号",
    var selectText: String = "",
    var hintText: String = "未添加",
    var unit: String = "",
):BaseCustomViewModel()
