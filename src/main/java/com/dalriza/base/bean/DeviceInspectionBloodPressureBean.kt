/*
 * Holds one blood pressure reading: two integer pressures that default to zero and a check time
 * string.
 */
package com.dalriza.base.bean

class DeviceInspectionBloodPressureBean: BaseCustomViewModel() {
    var diastoleLowPressure = 0
    var shrinkHighPressure = 0
    var checkTime = ""
}
