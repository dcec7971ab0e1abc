/*
 * Holds one page of follow-up records as a plain mutable model: paging counters, an Expand object
 * and a list of ElementBean records, each nesting one EquipCheckRecordVO. Every field starts with
 * a non-null default (zero, an empty string, an empty list or a new object), so a freshly built
 * instance holds no nulls.
 */
package com.galnelor.follow.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

class FollowClassifyBean : BaseCustomViewModel() {
    /**
     * The four counters all start at zero, and nothing here derives totalPage from totalSize and
     * pageSize.
     */
    var page: Int = 0
    var pageSize: Int = 0
    var totalSize: Int = 0
    var totalPage: Int = 0
    var expand: Expand = Expand()
    /**
     * Defaults to an empty list, so an empty page can be looped over without a null check.
     */
    var elements: List<ElementBean> = listOf()

    class ElementBean : BaseCustomViewModel() {
        var id: String = ""
        var createTime: String = ""
        var updateTime: String = ""
        var deletedStatus: String = ""
        var patientUserId: String = ""
        var patientUserName: String = ""
        var patientAvatarUrl: String = ""
        var patientPhone: String = ""
        var patientAddress: String = ""
        var doctorUserId: String = ""
        var doctorUserName: String = ""
        var doctorAvatarUrl: String = ""
        var doctorPhone: String = ""
        var doctorType: String = ""
        var hospitalName: String = ""
        var startTime: String = ""
        var endTime: String = ""
        var type: String = ""
        // Each element gets its own new record object by default, so no instance is shared between
        // elements.
        var equipCheckRecordVO: EquipCheckRecordVO = EquipCheckRecordVO()
        var diabetesStatus: String = ""
        var highBloodStatus: String = ""
        var userStatus: String = ""
        var content: String = ""
        var dayDrinkSuggest: String = ""
        var daySmokingSuggest: String = ""
        var dayFoodSuggest: String = ""
        var age: String = ""
        var adjustMentality: String = ""
        var compliance: String = ""
        var dayDrink: String = ""
        var daySmoking: String = ""
        var dayFood: String = ""
    }

    /**
     * Unlike the two classes above, this one does not extend BaseCustomViewModel.
     */
    class EquipCheckRecordVO {
        var id: String = ""
        var patientUserId: String = ""
        var diabetesStatus: String = ""
        var highBloodStatus: String = ""
        var heartRateStatus: String = ""
        var inspectionTime: String = ""
        var resultType: String = ""
        var diseaseType: String = ""
    }
}
