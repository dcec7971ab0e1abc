package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A row of the ECG report: the conclusion, carrying the whole report.
 */
class DeviceEcgDetailParseHeartParseBean : BaseCustomViewModel() {
    var data: EcgParseReportBean = EcgParseReportBean()
}
