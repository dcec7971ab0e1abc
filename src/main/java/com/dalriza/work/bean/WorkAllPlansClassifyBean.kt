/*
 * Holds one page of plan results: paging counters, a nested Expand wrapper and a list of
 * ElementBean entries whose fields are all strings.
 */
package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

//#####分类获取方案############################################
class WorkAllPlansClassifyBean : BaseCustomViewModel() {
    var expand: Expand = Expand()
    /**
     * The page counters stay 0 until they are assigned, so an unfilled instance reports zero
     * pages.
     */
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0
    /**
     * Defaults to emptyList(), so iterating over an unfilled instance yields nothing instead of
     * failing on null.
     */
    var elements: List<ElementBean> = emptyList()

    class Expand {
        var expand: String = ""
    }

    class ElementBean : BaseCustomViewModel() {
        var cancelReason: String = ""
        var cancelTime: String = ""
        var content: String = ""
        var deletedStatus: String = ""
        var doctorAvatarUrl = ""
        var doctorUserId = ""
        var doctorUserName = ""
        var endTime: String = ""
        var finishTime: String = ""
        var healthStatus: String = ""
        var hospitalId: String = ""
        var hospitalName: String = ""
        var id: String = "" //方案id
        var highBloodStatus: String = ""
        var diabetesStatus: String = ""
        var patientAddress: String = ""
        var patientAvatarUrl = ""
        var patientPhone: String = ""
        var patientUserId: String = ""
        var patientUserName: String = ""
        var resource: String = ""               //录入来源
        var startTime: String = ""
        var status: String = ""                 //方案状态
        var type: String = "" //类型
        var followId: String = ""

    }
}
