package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * Where an ECG file was uploaded to (its OSS path).
 */
class EcgUploadResultBean : BaseCustomViewModel() {
    var ecgHttpPath: String = ""
}
