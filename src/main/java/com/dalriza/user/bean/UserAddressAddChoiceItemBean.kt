package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A row of the address form whose value is picked in a dialog (the region). Its value is the moduleValue.
 */
class UserAddressAddChoiceItemBean(
    var isShowStar: Boolean = false,
    var title: String = "",
    var hintText: String = ""
) : BaseCustomViewModel()
