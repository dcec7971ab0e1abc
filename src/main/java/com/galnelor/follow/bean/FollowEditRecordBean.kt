package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * A task's follow-up as FollowEditActivity edits it (the intent extra "data", JSON of ElementBean).
 */
class FollowEditRecordBean : BaseCustomViewModel() {

    /**
     * Times are epoch milliseconds as text; healthStatus is a HealthStatus code.
     */
    class ElementBean : BaseCustomViewModel() {
        var id: String? = null
        var followId: String? = null
        var patientUserId: String? = null
        var patientUserName: String? = null
        var patientAvatarUrl: String? = null
        var type: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var healthStatus: String? = null
        var content: String? = null
    }
}
