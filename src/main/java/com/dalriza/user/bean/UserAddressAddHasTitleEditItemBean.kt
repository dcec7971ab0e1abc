package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A multi-line input row of the address form, with a character counter. Its value is the moduleValue.
 */
class UserAddressAddHasTitleEditItemBean(
    var isShowStar: Boolean = false,
    var title: String = "",
    var hintText: String = ""
) : BaseCustomViewModel()
