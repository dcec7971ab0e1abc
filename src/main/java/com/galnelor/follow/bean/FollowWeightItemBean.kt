/*
 * Holds an editable weight row: editText starts as "未添加", the text other rows keep in hintText,
 * and the unit is kg.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowWeightItemBean (
    var isShowStar: Boolean = true,
    var title: String = "本次体重",
    var editText: String = "未添加",
    var unit: String = "kg"
):BaseCustomViewModel()
