/*
 * Holds the diabetes follow-up sub-record as plain nullable fields, all starting as null. Fields
 * typed as List<String> hold the codes of a multiple choice row. String fields hold one chosen
 * code or typed text.
 */
package com.galnelor.follow.bean

/**
 * 糖尿病随访子记录 as AddFollowDiabetesRecordActivity stores it under "add_follow_diabetes" (its rows'
 * keys), sent with the follow-up record as "followDiabetesDTO". Absent rows stay null.
 */
class FollowDiabetesDTO {
    /**
     * Several symptom codes can be chosen; symptomOther keeps the free text that goes with them.
     */
    var symptomTypes: List<String>? = null
    var symptomOther: String? = null
    var shrinkHighPressure: String? = null
    var diastoleLowPressure: String? = null
    var dorsalArteryStatus: String? = null
    var fastingBloodGlucose: String? = null
    var bloodGlucoseRandom: String? = null
    var glycosylatedHemoglobin: String? = null
    var otherInspection: String? = null
    /**
     * Complication codes; free text goes in otherComplication.
     */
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
    var insulinVarietiesType: String? = null
    /**
     * Several insulin usage codes can be chosen, and each of the four dose fields below holds one
     * time of day.
     */
    var insulinUsings: List<String>? = null
    var insulinDosageMorning: String? = null
    var insulinDosageNoon: String? = null
    var insulinDosageNight: String? = null
    var insulinDosageBeforeSleep: String? = null
    var medicationStatus: String? = null
    var drugReaction: String? = null
    var reactionRemark: String? = null
    var hypoglycemiaReaction: String? = null
    /**
     * Health education codes, with free text in otherHealthEducation.
     */
    var healthEducationTypes: List<String>? = null
    var otherHealthEducation: String? = null
}
