package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A row of the ECG report: the heart-rate indexes, carrying the whole report.
 */
class DeviceEcgDetailParseIndexBean : BaseCustomViewModel() {
    var data: EcgParseReportBean = EcgParseReportBean()
}
