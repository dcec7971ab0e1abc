package com.dalriza.base.bean

/**
 * 体检人信息 held in Constant.mPhysicalExamBean; Ecg24Activity sends the third-party numbers with
 * the 24-hour ECG when the ID card matches the patient's. Every field is nullable.
 */
class HomeOcrIdBean {
    var idCard: String? = null
    var thirdApplyNum: String? = null
    var thirdCheckNum: String? = null
    var thirdPatientId: String? = null
}
