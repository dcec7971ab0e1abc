package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A row of the ECG report: the waveform images, carrying the whole report.
 */
class DeviceEcgDetailParseFileImageBean : BaseCustomViewModel() {
    var data: EcgParseReportBean = EcgParseReportBean()
}
