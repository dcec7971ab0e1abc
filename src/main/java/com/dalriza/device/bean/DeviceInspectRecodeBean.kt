/*
 * Holds one page of inspection records: paging counters, a mutable list of Element entries and an
 * Expand value. Each Element carries one record's fields, and every field starts at 0, false or an
 * empty string, so none begins as null.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

class DeviceInspectRecodeBean:BaseCustomViewModel() {

    var page = 0
    var totalPage = 0
    var totalSize = 0
    var elements: MutableList<Element> = mutableListOf()
    var expand: Expand = Expand()
    /**
     * Defaults to 20 entries per page; page, totalPage and totalSize all start at 0.
     */
    var pageSize = 20

    /**
     * One inspection record; the two pressure values are Ints, while the scores are kept as
     * strings.
     */
    class Element : BaseCustomViewModel() {
        var diastoleLowPressure=0
        var isAnalysisIng = false
        var shrinkHighPressure=0
        var createTime: String = ""
        var detectType: String = ""
        var diseaseType: String = ""
        var ecgUrl: String = ""
        var equipmentResourceType: String = ""
        var fileImagePath: String = ""
        var heartRateScore = ""
        var heartRateStatus: String = ""
        var hospitalId: String = ""
        var hospitalName: String = ""
        var id: String = ""
        var inspectionTime: String = ""
        var name: String = ""
        var patientUserId: String = ""
        var patientUserName: String = ""
        var patientUserPhone: String = ""
        var reportNo: String = ""
        var reportResult: String = ""
        var serialNumber: String = ""
        var title: String = ""
        var diseaseStatus: String = ""
        var glucoseScore: String = ""
    }

}
