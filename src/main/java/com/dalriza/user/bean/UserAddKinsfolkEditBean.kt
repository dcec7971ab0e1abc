/*
 * Same fields as UserAddKinsfolkChoiceBean, but with editText, and isShowStar defaults to false.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserAddKinsfolkEditBean(
    var isShowStar: Boolean = false,
    var title: String = "",
    var editText: String = "",
    var hint: String = "",
    var unit: String = ""
) : BaseCustomViewModel()
