package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The answer of POST /public/login/phone. LoginViewModel stores it whole as "doctorInfo", which
 * the app reads back as BaseDoctorInfoBean, so it carries the same fields.
 */
class UserLoginResultBean : BaseCustomViewModel() {
    var avatarUrl = ""
    var doctorUserId = ""
    var doctorUserName = ""
    var idCard = ""
    var name = ""
    var phone = ""
    var userId = ""
}
