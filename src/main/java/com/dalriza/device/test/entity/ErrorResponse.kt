/*
 * Error details handed to listeners; unset fields stay empty strings.
 */
package com.dalriza.device.test.entity

class ErrorResponse(
    var code: String = "",
    var codeNumber: String = "",
    var errorMsg: String = ""
)
