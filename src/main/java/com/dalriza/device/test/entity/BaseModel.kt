/*
 * Generic response envelope whose code decides success or failure upstream.
 */
package com.dalriza.device.test.entity

data class BaseModel<T>(
    var code: String,
    var codeNumber: String,
    var data: T,
    val debug: Any,
    var message: String
)
