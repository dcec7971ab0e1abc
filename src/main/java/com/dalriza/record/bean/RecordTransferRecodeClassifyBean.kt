/*
 * Holds one page of referred-patient records: paging counters plus an elements list whose items
 * carry a status, ids and a nested patient summary. Every property defaults to zero, an empty
 * string or an empty list, and nested objects are built eagerly, so a freshly built instance reads
 * blank rather than null.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 转诊 --已转诊
 */
class RecordTransferRecodeClassifyBean : BaseCustomViewModel() {

    var page:Int =0
    var pageSize:Int =0
    var totalPage:Int =0
    var totalSize:Int =0
    var expand: String = ""

    var elements: List<ElementBean> = emptyList()

    class ElementBean : BaseCustomViewModel() {
        var status: String = ""
        var id: String = ""
        var patientUserId: String = ""
        var transferPatientInfoVO: transferPatientInfoVO = transferPatientInfoVO()

    }
    /**
     * This class is a separate type from the same-named class in RecordTransferWaitClassifyBean,
     * even though the fields match, so a value of one cannot be assigned to the other.
     */
    class  transferPatientInfoVO{
        var age: String = ""
        var avatarUrl: String = ""
        var diabetesStatus: String = ""
        var equipCheckRecordVO: EquipCheckRecordVO = EquipCheckRecordVO()

        var followRecordVO: FollowRecordVO = FollowRecordVO()
        var healthStatus: String = ""
        var highBloodStatus: String = ""
        var name: String = ""
        var patientUserId: String = ""

    }
    class  FollowRecordVO{
        var content: String = ""
        var endTime: String = ""
        var id: String = ""
        var startTime: String = ""
        var type: String = ""
        var userStatus: String = ""
    }

    class  EquipCheckRecordVO{
        var inspectionTime: String = ""
        var patientUserId: String = ""
        var resultType: String = ""
    }
}
