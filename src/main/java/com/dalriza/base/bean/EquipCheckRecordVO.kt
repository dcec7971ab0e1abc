/*
 * Holds one equipment check record in which every field is nullable and starts as null, so unset
 * values stay null rather than empty.
 */
package com.dalriza.base.bean

import com.dalriza.base.type.DiabetesStatus
import com.dalriza.base.type.DiseaseType
import com.dalriza.base.type.HeartRateStatus
import com.dalriza.base.type.HighBloodStatus

class EquipCheckRecordVO {
    var id: String? = null
    var patientUserId: String? = null
    var inspectionTime: String? = null
    var diseaseType: DiseaseType? = null
    var highBloodStatus: HighBloodStatus? = null
    var diabetesStatus: DiabetesStatus? = null
    var heartRateStatus: HeartRateStatus? = null
}
