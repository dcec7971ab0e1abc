package com.galnelor.follow.bean

/**
 * 高血压随访子记录 as AddFollowHighBloodRecordActivity stores it under "add_follow_highBlood" (its rows'
 * keys), sent with the follow-up record as "followBloodDTO". Absent rows stay null.
 */
class FollowHighDTO {
    var symptomTypes: List<String>? = null
    var symptomOther: String? = null
    var shrinkHighPressure: String? = null
    var diastoleLowPressure: String? = null
    var physicalSignsOther: String? = null
    var otherInspection: String? = null
    var complicationType: List<String>? = null
    var otherComplication: String? = null
    var referralReasonStatuses: List<String>? = null
    var otherReferralReason: String? = null
    var referralAgency: String? = null
    var referralDepartment: String? = null
    var drugName: String? = null
    var drugDosage: String? = null
    var companyName: String? = null
    var using: String? = null
    var giveDrugMode: String? = null
    var medicationStatus: String? = null
    var drugReaction: String? = null
    var reactionRemark: String? = null
    var healthEducationTypes: List<String>? = null
    var otherHealthEducation: String? = null
}
