package com.dalriza.base.bean

/**
 * 既往史的一项。The archive form reads and rewrites pastHistoryType (Chinese label to code) and
 * submits the items as they are, so the bean carries the server's fields for that round trip.
 */
class PastHistoriesItemBean {
    var index: String? = null
    /**
     * 日期
     */
    var dateTime: String? = null
    /**
     * 疾病名称
     */
    var name: String? = null
    /**
     * 既往史类型 (PastHistoryType)
     */
    var pastHistoryType: String? = null
    /**
     * 备注
     */
    var remark: String? = null
}
