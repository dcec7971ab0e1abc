/*
 * Holds one customer's archive record as mutable fields. Each field starts as an empty string,
 * zero, false or a new nested object, so no property is null.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.BaseEducationPrescriptionBean
import com.dalriza.base.bean.EquipmentBloodPressure
import com.dalriza.base.bean.EquipmentGlucose
import com.dalriza.base.bean.EquipmentHeartRate

class RecordPersonalFileBean : BaseCustomViewModel() {
    /**
     * 头像地址
     */
    var avatarUrl: String = ""
    /**
     * 客户性别
     */
    var gender: String = ""
    /**
     * 客户地址
     */
    var address: String = ""
    /**
     * 客户省份
     */
    var province: String = ""
    /**
     * 客户城市
     */
    var city: String = ""
    /**
     * The status texts, birthday and age have no doc of their own; they start empty or at 0.
     */
    var healthStatus: String = ""
    var highBloodStatus: String = ""
    var diabetesStatus: String = ""
    var heartRateStatus: String = ""
    var birthday: String = ""
    var age: Int = 0
    /**
     * 客户身份证号
     */
    var idCard: String = ""
    /**
     * 客户电话
     */
    var phone: String = ""
    /**
     * 客户名字
     */
    var name: String = ""
    /**
     * 客户id
     */
    var id: String = ""
    /**
     * 客户身高
     */
    var height: Int = 0
    /**
     * 客户体重
     */
    var weight: Int = 0
    /**
     * The archive flag starts false until it is set.
     */
    var isArchives: Boolean = false
    /**
     * 客户健康评分
     */
    var healthScore: Int = 0
    /**
     * The collected flag also starts false, and the contact field starts empty.
     */
    var isCollected: Boolean = false
    var contact: String = ""
    /**
     * The ad codes sit beside the area, city and province names and, like them, start empty.
     */
    var areaAdCode: String = ""
    var cityAdCode: String = ""
    var provinceAdCode: String = ""
    var area: String = ""
    var doctorUserId: String = ""
    /**
     * Each nested object is built new for every instance, so two beans never share one default
     * object.
     */
    var userTemplateVO: BaseEducationPrescriptionBean = BaseEducationPrescriptionBean()
    var archivesMongo: ArchivesMongo = ArchivesMongo()
    var equipmentBloodPressure: EquipmentBloodPressure = EquipmentBloodPressure()
    var equipmentGlucose: EquipmentGlucose = EquipmentGlucose()
    var equipmentHeartRate: EquipmentHeartRate = EquipmentHeartRate()
}
