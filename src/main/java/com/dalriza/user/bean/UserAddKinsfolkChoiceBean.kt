/*
 * Mutable holder for isShowStar (default true), title, selectText, hint and unit strings.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserAddKinsfolkChoiceBean(
    var isShowStar: Boolean = true,
    var title: String = "",
    var selectText: String = "",
    var hint: String = "",
    var unit: String = ""
) : BaseCustomViewModel()
