/*
 * Plain holder for name and avatarUrl strings, with no BaseCustomViewModel parent.
 */
package com.dalriza.user.bean

class UserMyDoctoroBean {
    var name:String = ""
    var avatarUrl:String = ""
}
