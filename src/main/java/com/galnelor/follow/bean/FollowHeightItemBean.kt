/*
 * Holds an editable height row: editText starts as "未添加", the text other rows keep in hintText,
 * and the unit is cm.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowHeightItemBean (
    var isShowStar: Boolean = true,
    var title: String = "本次身高",
    var editText: String = "未添加",
    var unit: String = "cm"
):BaseCustomViewModel()
