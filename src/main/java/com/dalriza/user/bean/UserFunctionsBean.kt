/*
 * Immutable pairing of an Int resId with a functionTitle string.
 */
package com.dalriza.user.bean

class UserFunctionsBean(val resId: Int, val functionTitle: String)
