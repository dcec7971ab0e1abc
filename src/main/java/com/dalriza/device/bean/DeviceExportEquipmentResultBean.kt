package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A device's state set to export (PUT /patient/equipment/state/{id}) answered OK.
 */
class DeviceExportEquipmentResultBean : BaseCustomViewModel()
