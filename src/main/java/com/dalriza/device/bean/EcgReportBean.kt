package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The report number the server gives an uploaded ECG (POST /patient/equipment/third/upload/ecg).
 */
class EcgReportBean : BaseCustomViewModel() {
    var reportNo: String = ""
}
