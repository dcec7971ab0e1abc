package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A device's collecting state added (POST /patient/equipment/state): the state record's id.
 */
class DeviceAddEquipmentResultBean : BaseCustomViewModel() {
    var id: String = ""
}
