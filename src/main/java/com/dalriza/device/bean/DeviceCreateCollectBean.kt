package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * What the manual record form has collected so far, shared by the form's rows and its view model:
 * the kind of record (0 blood pressure, 1 glucose, -1 none chosen), the values as typed, the
 * measuring time (epoch milliseconds as text) and the glucose detect type (its English code).
 */
class DeviceCreateCollectBean private constructor() : BaseCustomViewModel() {
    var inspectType = -1
    var inspectTime = ""
    var inspectLPress = ""
    var inspectSPress = ""
    var inspectGlucose = ""
    var inspectHeartRate = ""
    var detectType = ""
    var inspectDeviceName = ""

    fun clear() {
        inspectType = -1
        inspectTime = ""
        inspectLPress = ""
        inspectSPress = ""
        inspectGlucose = ""
        inspectHeartRate = ""
        detectType = ""
        inspectDeviceName = ""
    }

    companion object {
        private val instance = DeviceCreateCollectBean()

        @JvmStatic
        fun getInstance(): DeviceCreateCollectBean = instance
    }
}
