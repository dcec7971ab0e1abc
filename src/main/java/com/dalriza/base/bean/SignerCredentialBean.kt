package com.dalriza.base.bean

/**
 * OSS 签名 from POST /patient/upload/policy with signContent; used as "OSS accessId:sign".
 */
class SignerCredentialBean {
    var accessId: String? = null
    var sign: String? = null
}
