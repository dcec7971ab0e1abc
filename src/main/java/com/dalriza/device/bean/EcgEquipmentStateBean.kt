/*
 * Holds an ECG device's state record. ecgComingMode starts at -1 and takeTime at 0L, and the other
 * fields start as empty strings.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class EcgEquipmentStateBean:BaseCustomViewModel() {
    var createTime = ""
    var deviceSn = ""
    var doctorUserId = ""
    var ecgComingMode = -1
    var ecgStartTime = ""
    var id = ""
    var patientUserId = ""
    var takeTime:Long = 0L
    var updateTime = ""
    var deviceStatus=""
}
