/*
 * A generic response wrapper with codes, message, debug info and typed data.
 */
package com.pelvaza.base.mvp

data class BaseModel<T>(
    var code: String,
    var codeNumber: String,
    val data: T,
    val debug: Any,
    var message: String
)
