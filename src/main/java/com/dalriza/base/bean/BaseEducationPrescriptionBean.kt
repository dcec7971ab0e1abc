/*
 * Holds one education prescription linking a doctor, a patient and a hospital. Template data
 * appears both in the plural string fields and in the templates list, which starts empty.
 */
package com.dalriza.base.bean

import java.util.ArrayList

class BaseEducationPrescriptionBean:BaseCustomViewModel() {
    var age = ""
    var createTime = ""
    var diabetesStatus = ""
    var doctorAvatarUrl = ""
    var doctorName = ""
    var doctorPhone = ""
    var doctorType = ""
    var doctorUserId = ""
    var heartRateStatus = ""
    var highBloodStatus = ""
    var hospitalId = ""
    var hospitalName = ""
    var id = ""
    var patientAvatarUrl = ""
    var patientName = ""
    var patientPhone = ""
    var patientUserId = ""
    var templateContents = ""
    var templateIds = ""
    var templateNames = ""
    var updateTime = ""
    var templates: MutableList<Template> = ArrayList()

    /**
     * Template does not extend BaseCustomViewModel, unlike the outer bean.
     */
    class Template {
        var content = ""
        var id = ""
        var name = ""
    }
}
