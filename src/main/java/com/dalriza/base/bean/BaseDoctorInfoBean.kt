/*
 * Holds a doctor's identity and contact details as strings that default to empty.
 */
package com.dalriza.base.bean

class BaseDoctorInfoBean : BaseCustomViewModel() {
    var avatarUrl = ""
    var doctorUserId = ""
    var doctorUserName = ""
    var idCard = ""
    var name = ""
    var phone = ""
    var userId = ""
}
