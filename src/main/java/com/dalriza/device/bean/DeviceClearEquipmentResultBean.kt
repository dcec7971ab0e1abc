package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * Marks a device unbound (DELETE /patient/equipment/state answered OK).
 */
class DeviceClearEquipmentResultBean : BaseCustomViewModel()
