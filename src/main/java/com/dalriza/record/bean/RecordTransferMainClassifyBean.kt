/*
 * Holds one page of doctor transfer records. Each ElementBean names the doctor, the patient and
 * the transfer state, and nests a transferPatientInfoVO, which in turn nests a FollowRecordVO and
 * an EquipCheckRecordVO. All properties are mutable with non-null defaults.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 医生转诊 列表
 */
class RecordTransferMainClassifyBean : BaseCustomViewModel() {
    var elements: List<ElementBean> = emptyList()
    /**
     * expand is plain text here, unlike the Expand object used by the patient search bean.
     */
    var expand = ""
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0

    class ElementBean : BaseCustomViewModel() {
        var doctorName = ""
        var doctorUserId = ""
        var patientUserId = ""
        var transferId = ""
        var transferPatientInfoVO = transferPatientInfoVO()
        var transferStatus = ""
        var transferType = ""
    }

    class transferPatientInfoVO {
        /**
         * Age is stored as text here, not as the integer used in the patient search bean.
         */
        var age = ""
        var avatarUrl = ""
        var diabetesStatus = ""
        var equipCheckRecordVO = EquipCheckRecordVO()
        var followRecordVO = FollowRecordVO()
        var healthStatus = ""
        var highBloodStatus = ""
        var name = ""
        var patientUserId = ""

    }


    class FollowRecordVO {
        var content = ""
        var endTime = ""
        var id = ""
        var startTime = ""
        var type = ""
        var userStatus = ""


    }


    class EquipCheckRecordVO {
        var inspectionTime = ""
        var patientUserId = ""
        var resultType = ""
    }
}
