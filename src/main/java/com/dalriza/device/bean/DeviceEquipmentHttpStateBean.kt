package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.DevBean

/**
 * The state of each ECG device asked about (GET /patient/equipment/state/batch).
 */
class DeviceEquipmentHttpStateBean : BaseCustomViewModel() {
    var elements: MutableList<DevBean> = mutableListOf()
}
