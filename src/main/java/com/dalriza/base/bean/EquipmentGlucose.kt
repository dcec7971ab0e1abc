package com.dalriza.base.bean

/**
 * 最近一次血糖记录 in the personal file (RecordPersonalFileBean.equipmentGlucose).
 * Defaults are zero or empty, never null: the card is shown even when no record exists.
 */
class EquipmentGlucose : BaseCustomViewModel() {
    /**
     * A Float, because RecordInspectionGlucoseProvider passes it to Float.valueOf.
     */
    var glucoseScore = 0f
    var inspectionTime = ""
    /**
     * EquipmentResourceType code (MANUAL / DETECTION).
     */
    var equipmentResourceType = ""
    /**
     * GlucoseDetectType code.
     */
    var detectType = ""
}
