/*
 * Plain holder for an Int codeNumber (default 0), a code string and a message string.
 */
package com.dalriza.user.bean

class UserSmsBean {
    var codeNumber: Int = 0
    var code: String = ""
    var message: String = ""
}
