/*
 * Holds a numeric code, a string code and a message, each starting at zero or empty.
 */
package com.dalriza.user.bean

class User_SmsBean {
    var codeNumber = 0
    var code: String = ""
    var message: String = ""

}
