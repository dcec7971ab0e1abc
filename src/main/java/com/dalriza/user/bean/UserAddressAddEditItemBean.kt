package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A one-line input row of the address form. Its value is the moduleValue.
 */
class UserAddressAddEditItemBean(
    var isShowStar: Boolean = false,
    var title: String = "",
    var hintText: String = ""
) : BaseCustomViewModel()
