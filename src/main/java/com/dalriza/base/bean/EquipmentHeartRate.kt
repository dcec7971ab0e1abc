/*
 * Holds one equipment measurement record as a mutable bean; its text fields start as empty strings
 * and its numbers start at zero, never null, so readers need no null checks.
 */
package com.dalriza.base.bean

class EquipmentHeartRate : BaseCustomViewModel() {
    var id = ""
    var name = ""
    var title = ""
    var detectType = ""
    var hospitalName = ""
    var ecgUrl = ""
    var equipmentResourceType = ""
    var heartRateScore = ""
    var heartRateStatus = ""
    var serialNumber = ""
    var createTime = ""
    var fileImagePath = ""
    var hospitalId = ""
    var patientUserId = ""
    var patientUserName = ""
    var reportNo = ""
    var inspectionTime = ""
    var patientUserPhone = ""
    /**
     * Blood pressure is a non-null Int defaulting to 0, so an unset reading looks the same as
     * zero.
     */
    var diastoleLowPressure = 0
    var shrinkHighPressure = 0
    var glucoseScore = 0.0
    var diseaseType = ""
    var diseaseStatus = ""
    var reportResult = ""
    var isAnalysisIng = false
}
