package com.dalriza.base.bean

/**
 * 新版本信息 for UpdateVersionUtil. Strings start empty, not null, because the dialog calls
 * getCode().equals(...) and hands the others on without checks.
 */
class BaseAppVersionBean : BaseCustomViewModel() {
    /**
     * "FORCE_UPDATE" keeps the update dialog open.
     */
    var code = ""
    var versionCode = ""
    var versionString = ""
    var updateLog = ""
    /**
     * Epoch milliseconds as text.
     */
    var updateTime = ""
    /**
     * APK download address.
     */
    var url = ""
}
