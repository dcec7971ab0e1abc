package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The answer of POST /public/login/phone: the logged-in user's id.
 */
class UserLoginResultBean : BaseCustomViewModel() {
    var userId: String = ""
}
