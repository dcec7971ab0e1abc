/*
 * Holds one device entry, combining device and patient fields with list-state flags for expansion,
 * connection and sync progress.
 */
package com.dalriza.base.bean

class DevBean {
    var deviceSn = ""
    var patientUserId = ""
    var name = ""
    var deviceStatus = ""
    var ecgStartTime = ""
    var avatarUrl = ""
    /**
     * A new entry starts in BLUETOOTH_FIND.
     */
    var syncStatus = SyncStatus.BLUETOOTH_FIND
    var hospitalName = ""
    var isExpand = false
    var canConnect = false
    var index = 0
    /**
     * mac is the only nullable field and stays null until it is set.
     */
    var mac: String? = null


    enum class SyncStatus {
        BLUETOOTH_FIND, FETCHING, FETCH_IDLE, FETCH_USED, CLICK_SELECT
    }
}
