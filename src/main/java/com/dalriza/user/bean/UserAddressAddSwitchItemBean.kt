package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * An on/off row of the address form (the default address). Its value is the moduleValue.
 */
class UserAddressAddSwitchItemBean(
    var isShowStar: Boolean = false,
    var title: String = "",
    var hintText: String = ""
) : BaseCustomViewModel()
