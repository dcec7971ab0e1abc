/*
 * Holds one past-history list entry as five mutable strings, each starting empty.
 */
package com.dalriza.record.bean

/**
 * 既往史列表
 */
class PastHistoriesItemBean {
    /**
     * index
     */
    var index: String=""

    /**
     * 日期
     */
    var dateTime: String=""

    /**
     * 疾病名称
     */
    var name: String=""

    /**
     * 既往史类型
     */
    var pastHistoryType: String=""

    /**
     * 备注
     */
    var remark: String=""

    /**
     * Returns the inherited Any text, class name and hash code, without field values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
