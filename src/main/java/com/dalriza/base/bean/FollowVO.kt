/*
 * Extends Follow with patient and doctor display data and the optional detail records attached to
 * a follow-up; every field added here is nullable and starts null.
 */
package com.dalriza.base.bean

class FollowVO : Follow() {
    var patientUserName: String? = null
    var patientAvatarUrl: String? = null
    var doctorUserName: String? = null
    var doctorAvatarUrl: String? = null
    var hospitalName: String? = null
    var patientPhone: String? = null
    var doctorPhone: String? = null
    var patientIdCard: String? = null
    var patientAddress: String? = null
    var doctorType: String? = null

    var age: String? = null
    var height: String? = null
    var weight: String? = null

    /**
     * Each of these three detail records may be null on its own.
     */
    var followDiabetesMongo: FollowDiabetesMongo? = null
    var followBloodMongo: FollowBloodMongo? = null
    var equipCheckRecordVO: EquipCheckRecordVO? = null
}
