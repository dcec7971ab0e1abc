/*
 * Holds one page of patients awaiting transfer: paging counters plus an elements list whose items
 * name the doctor, the transfer id, status and type, and a nested patient summary. Its patient,
 * follow-up and equipment-check classes repeat those in RecordTransferRecodeClassifyBean field for
 * field, but as separate types.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordTransferWaitClassifyBean : BaseCustomViewModel() {
    var page:Int   = 0
    var pageSize:Int  = 0
    var totalPage:Int = 0
    var totalSize:Int = 0
    var expand: String = ""
    /**
     * Defaults to an empty list, so iterating an unfilled page yields nothing instead of failing.
     */
    var elements: List<ElementBean> = emptyList()
    class ElementBean : BaseCustomViewModel() {
        var doctorName: String = ""
        var doctorUserId: String = ""
        var patientUserId: String = ""
        var transferId: String = ""
        var transferPatientInfoVO: transferPatientInfoVO = transferPatientInfoVO()
        // Status and type are plain strings, and no set of allowed values is enforced here.
        var transferStatus: String = ""
        var transferType: String = ""

    }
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
