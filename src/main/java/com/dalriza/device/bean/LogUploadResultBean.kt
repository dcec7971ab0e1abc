package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * Where a device log file was uploaded to (its OSS path).
 */
class LogUploadResultBean : BaseCustomViewModel() {
    var ecgHttpPath: String = ""
}
