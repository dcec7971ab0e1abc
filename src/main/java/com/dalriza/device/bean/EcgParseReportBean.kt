package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * An ECG report (GET patient/equipment/third/result): the waveform images, the heart-rate indexes
 * with their ranges and states, and the conclusion.
 */
class EcgParseReportBean : BaseCustomViewModel() {
    var body: Body = Body()

    class Body {
        var data: Data = Data()
    }

    class Data {
        var ecgUrl: String = ""
        /** 0 analysed; any other value: the recording could not be analysed. */
        var state = 0
        /** Epoch milliseconds. */
        var takeTime: String = ""
        /** Seconds, as an integer. */
        var length: String = "0"
        var fileImagePath: String = ""
        var fileImagePathList: MutableList<fileImageItem> = mutableListOf()
        var normalList: MutableList<NormalList> = mutableListOf()
        var result: String = ""
    }

    class fileImageItem {
        var fileImagePath: String = ""
        var description: String = ""
    }

    /** One index: value ecg in unit company, range, state 0 in range, 1 above, 2 below. */
    class NormalList {
        var name: String = ""
        var ecg: String = ""
        var company: String = ""
        var range: String = ""
        var state = 0
    }
}
