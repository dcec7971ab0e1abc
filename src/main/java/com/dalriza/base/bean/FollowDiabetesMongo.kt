/*
 * Holds one follow-up record's symptoms, blood pressure, glucose, insulin, education,
 * complication, drug and referral answers as a mutable bean. Every field is nullable and starts
 * null. Unlike FollowBloodMongo, both pressure values here are Strings.
 */
package com.dalriza.base.bean

class FollowDiabetesMongo {
    var id: String? = null
    var followId: String? = null
    var companyName: String? = null

    var symptomTypes: List<String>? = null
    var symptomOther: String? = null

    var diastoleLowPressure: String? = null
    var shrinkHighPressure: String? = null

    var dorsalArteryStatus: String? = null

    var hypoglycemiaReaction: String? = null
    var fastingBloodGlucose: String? = null
    var bloodGlucoseRandom: String? = null
    /**
     * insulinUsings is a list, while the insulin variety and the four dosage slots (morning, noon,
     * night, before sleep) are single nullable Strings, so each dose is kept as text.
     */
    var insulinUsings: List<String>? = null
    var insulinVarietiesType: String? = null
    var insulinDosageNoon: String? = null
    var insulinDosageNight: String? = null
    var insulinDosageMorning: String? = null
    var insulinDosageBeforeSleep: String? = null

    var healthEducationTypes: List<String>? = null
    var otherHealthEducation: String? = null

    var complicationType: List<String>? = null
    var otherComplication: String? = null

    var using: String? = null

    var drugName: String? = null
    var drugDosage: String? = null
    var giveDrugMode: String? = null
    var glycosylatedHemoglobin: String? = null

    var drugReaction: String? = null
    var reactionRemark: String? = null

    var medicationStatus: String? = null

    var otherInspection: String? = null

    var referralAgency: String? = null
    var referralDepartment: String? = null
    var referralReasonStatuses: List<String>? = null
    var otherReferralReason: String? = null
}
