package com.dalriza.base.bean

/**
 * Head row of the personal file: name, ID card, phone and avatar.
 */
class RecordPersonFileHeadInfoBean : BaseCustomViewModel() {
    var name: String? = null
    var idCard: String? = null
    var phone: String? = null
    var avatarUrl: String? = null
}
