/*
 * Holds a patient's record with doctor details, health-status strings and the templates attached
 * to it.
 */
package com.dalriza.record.bean

import java.util.ArrayList

class UserTemplateVO {
    /**
     * Unlike in the transfer beans, age here is an Int that defaults to zero.
     */
    var age = 0
    var avatarUrl: String = ""
    var createTime: String = ""
    var diabetesStatus: String = ""
    var doctorName: String = ""
    var doctorType: String = ""
    var doctorUserId: String = ""
    var heartRateStatus: String = ""
    var highBloodStatus: String = ""
    var id: String = ""
    var patientName: String = ""
    var patientUserId: String = ""
    var templateContents: String = ""
    var templateNames: String = ""
    var updateTime: String = ""
    /**
     * Starts as an empty ArrayList but is exposed as a read-only List.
     */
    var templates: List<Templates> = ArrayList()

    class Templates{
        var id: String = ""
        var name: String = ""
        var content: String = ""
    }
}
