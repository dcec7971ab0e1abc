package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A row of the ECG report: whether the recording could be analysed, carrying the whole report.
 */
class DeviceEcgDetailParseEffectBean : BaseCustomViewModel() {
    var data: EcgParseReportBean = EcgParseReportBean()
}
