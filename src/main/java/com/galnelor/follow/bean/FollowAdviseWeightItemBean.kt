/*
 * Holds the title, star flag, entered value and unit (kg by default) for a weight-advice form row.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowAdviseWeightItemBean(
    var isShowStar: Boolean = false,
    var title: String = "体重建议",
    var editText: String = "未添加",
    var unit: String = "kg",
) : BaseCustomViewModel()
