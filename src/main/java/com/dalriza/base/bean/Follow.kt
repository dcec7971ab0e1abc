package com.dalriza.base.bean

/**
 * 随访记录的公共字段（GET /patient/follow/{followId}），FollowVO 在此之上加患者和医生的信息。
 * Every field is nullable and starts null; AddFollowRecordActivity checks each before use.
 */
open class Follow : BaseCustomViewModel() {
    var doctorUserId: String? = null
    var patientUserId: String? = null
    /**
     * 随访方式 code (FollowType).
     */
    var type: String? = null
    var startTime: String? = null
    var endTime: String? = null

    var nowWeight: String? = null
    var nowHeight: String? = null
    var weightSuggest: String? = null

    var daySmoking: String? = null
    var daySmokingSuggest: String? = null
    var dayDrink: String? = null
    var dayDrinkSuggest: String? = null
    var weekMovement: String? = null
    var minuteMovement: String? = null
    var dayFood: String? = null
    var dayFoodSuggest: String? = null
    var saltIntake: String? = null
    var saltIntakeSuggest: String? = null

    /**
     * Codes of AdjustMentality, Compliance, FollowClasStatus and HealthStatus.
     */
    var adjustMentality: String? = null
    var compliance: String? = null
    var followClassStatus: String? = null
    var userStatus: String? = null

    var content: String? = null
}
