/*
 * Holds one follow-up record's symptoms, signs, health education, complications, drug use and
 * referral answers as a mutable bean; every field is nullable and starts null, with free-text
 * "other" fields beside the lists they extend.
 */
package com.dalriza.base.bean

class FollowBloodMongo {
    var id: String? = null
    var followId: String? = null
    var companyName: String? = null

    var symptomTypes: List<String>? = null
    var symptomOther: String? = null

    var physicalSignsOther: String? = null
    /**
     * The diastolic value is an Int while shrinkHighPressure is a String, so the two need
     * different parsing and null handling.
     */
    var diastoleLowPressure: Int? = null
    var shrinkHighPressure: String? = null

    var healthEducationTypes: List<String>? = null
    var otherHealthEducation: String? = null

    var complicationType: List<String>? = null
    var otherComplication: String? = null

    var using: String? = null

    var drugName: String? = null
    var drugDosage: String? = null
    var giveDrugMode: String? = null

    var drugReaction: String? = null
    var reactionRemark: String? = null

    var medicationStatus: String? = null

    var otherInspection: String? = null

    var referralAgency: String? = null
    var referralDepartment: String? = null
    var referralReasonStatuses: List<String>? = null
    var otherReferralReason: String? = null
}
