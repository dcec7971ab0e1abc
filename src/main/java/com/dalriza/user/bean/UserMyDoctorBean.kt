/*
 * Doctor record extending BaseCustomViewModel, with type, name, avatarUrl, hospital and profile
 * strings that each default to empty.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserMyDoctorBean : BaseCustomViewModel() {
    var doctorType: String = ""

    var name: String = ""
    var avatarUrl: String = ""

    var hospitalName: String = ""
    var goodAt: String = ""
    var hospitalBackGround: String = ""
    var introduction: String = ""


}
