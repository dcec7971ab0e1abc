/*
 * Holds one page of plan entries, the page's paging counters and an Expand object carrying one
 * string. Every field is a mutable var with a non-null default (empty list, zero, empty string,
 * new Expand), so a fresh instance can be read without null checks.
 */
package com.dalriza.work.bean

import com.dalriza.base.bean.BaseCustomViewModel

class WorkMainPlansBean : BaseCustomViewModel() {
    /**
     * Starts empty, and nothing here keeps page, pageSize, totalPage or totalSize consistent with
     * this list's size.
     */
    var elements:List<ElementBean> = listOf()
    var page:Int = 0
    var pageSize:Int = 0
    var totalPage:Int = 0
    var totalSize:Int = 0
    var expand:Expand = Expand()

    /**
     * Each entry stores every value, times and statuses included, as a String that defaults to
     * empty, so any parsing or status comparison is left to the caller.
     */
    class ElementBean : BaseCustomViewModel() {
        var cancelReason:String = ""
        var cancelTime:String = ""
        var content:String = ""
        var deletedStatus:String = ""
        var diabetesStatus:String = ""
        var doctorAvatarUrl:String = ""
        var doctorUserId:String = ""
        var doctorUserName:String = ""
        var endTime: String = ""
        var finishTime:String = ""
        var healthStatus:String = ""
        var highBloodStatus:String = ""
        var hospitalId:String = ""
        var hospitalName:String = ""
        var id:String = ""
        var patientAddress:String = ""
        var patientAvatarUrl:String = ""
        var patientPhone:String = ""
        var patientUserId:String = ""
        var patientUserName:String = ""
        var resource:String = ""
        var startTime:String = ""
        var status:String = ""
        var type:String = ""
        var followId:String = ""
    }
    class Expand(){
        var expand:String= ""
    }
}
