package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A row of the ECG report: the heading of the indexes, carrying the whole report.
 */
class DeviceEcgDetailParseHeartResultBean : BaseCustomViewModel() {
    var data: EcgParseReportBean = EcgParseReportBean()
}
