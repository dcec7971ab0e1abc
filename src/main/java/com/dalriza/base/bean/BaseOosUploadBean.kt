package com.dalriza.base.bean

/**
 * 阿里云上传配置 from POST /patient/upload/policy. Strings start empty, not null, because OssManager
 * and Ecg24Activity call methods on them without checks.
 */
class BaseOosUploadBean : BaseCustomViewModel() {
    var endPoint = ""
    var bucketName = ""
    /**
     * Object key prefix; OssManager appends the file name to it.
     */
    var key = ""
    /**
     * Not sent by the server: DeviceEcgModel sets it to the AliUpType code it asked for.
     */
    var uploadType = ""
}
