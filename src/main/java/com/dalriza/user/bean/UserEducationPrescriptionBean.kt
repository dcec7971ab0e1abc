package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.BaseEducationPrescriptionBean

/**
 * The answer of GET /patient/user/template: one page of the user's education prescriptions.
 */
class UserEducationPrescriptionBean : BaseCustomViewModel() {
    var elements: MutableList<BaseEducationPrescriptionBean> = ArrayList()
    var page = 1
    var totalPage = 1
}
