/*
 * Holds one page of patient archive records. The outer object carries the element list and the
 * paging counters. Each ElementBean holds one patient's profile plus a nested UserTemplateVO and
 * an ArchivesMongo record of lab values and lifestyle entries. All properties are mutable and
 * start with non-null defaults, and no behavior lives here.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand
import com.dalriza.base.bean.UserTemplateVO

/**
 * 档案列表
 */
class RecordSearchPatientBean : BaseCustomViewModel() {
    /**
     * Starts as an empty list, so an unfilled page iterates zero elements rather than failing.
     */
    var elements: List<ElementBean> = emptyList()
    var expand = Expand()
    /**
     * The paging counters all start at 0, and nothing here keeps them consistent with elements.
     */
    var page = 0
    var pageSize = 0
    var totalPage = 0
    var totalSize = 0

    class ElementBean : BaseCustomViewModel() {
        var address = ""
        var age = 0
        var area = ""
        var areaAdCode = ""
        var avatarUrl = ""
        var birthday = ""
        var city = ""
        var cityAdCode = ""
        var diabetesStatus = ""
        var doctorUserId = ""
        var doctorUserName = ""
        var gender = ""
        var healthScore = ""
        var healthStatus = ""
        /**
         * Height and weight are whole numbers here, while ArchivesMongo stores height as text.
         */
        var height = 0
        var highBloodStatus = ""
        var id = ""
        var idCard = ""
        var name = ""
        var phone = ""
        var province = ""
        var provinceAdCode = ""
        var weight = 0
        var userTemplateVO = UserTemplateVO()
        /**
         * Each element gets its own fresh ArchivesMongo instance by default.
         */
        var archivesMongo=ArchivesMongo()
    }

    /**
     * Unlike ElementBean, this class does not extend BaseCustomViewModel. Its lab values are
     * integers, while most other entries, including heart rate and height, are strings.
     */
    class ArchivesMongo{
        var creatinine=0//】肌酐
        var fastingBloodGlucose=0//】空腹血糖
        var serumPotassium=0//】血钾浓度
        var uricAcid=0//】尿酸
        var waistline=0//】腰围
        var weight=0//】体重


        var bloodLipids=BloodLipids()//】血脂
        var bloodPressure=BloodPressure()//】血压


        var bloodType=""//】血型
        var carotidPlaque=""//】颈动脉斑块
        var createTime=""//】创建时间
        var doctorUserId=""//】创建医生ID
        var drinkType=""//】饮酒
        var electrocardiogram=""//】心电图
        var exercise=""//】锻炼
        var fundusExamination=""//】眼底检查
        var heartRate=""//】心率
        var height=""//】身高
        var hips=""//】臀围
        var id=""//】id
        var idCard=""//】身份证
        var kidneyFunction=""//】肾功能
        var liverFunction=""//】肝功能
        var name=""//】姓名
        var otherDisease=""//】合并疾病
        var patientUserId=""//】患者ID
        var phone=""//】手机号
        var sit=""//】久坐时间
        var smokeType=""//】吸烟
        var stayUpLate=""//】熬夜时间
    }

}
