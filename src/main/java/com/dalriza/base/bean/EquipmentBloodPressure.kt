package com.dalriza.base.bean

/**
 * 最近一次血压记录 in the personal file (RecordPersonalFileBean.equipmentBloodPressure).
 * Defaults are zero or empty, never null.
 */
class EquipmentBloodPressure : BaseCustomViewModel() {
    var shrinkHighPressure = 0
    var diastoleLowPressure = 0
    var inspectionTime = ""
    /**
     * EquipmentResourceType code (MANUAL / DETECTION).
     */
    var equipmentResourceType = ""
}
