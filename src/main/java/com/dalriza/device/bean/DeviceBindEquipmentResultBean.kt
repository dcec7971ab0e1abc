package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The device bound to the patient (GET /patient/equipment/state/get): data is its SN.
 */
class DeviceBindEquipmentResultBean : BaseCustomViewModel() {
    var data: String = ""
}
