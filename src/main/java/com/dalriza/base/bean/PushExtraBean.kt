/*
 * Data holder pairing a push message's scheme string with its content string.
 */
package com.dalriza.base.bean

data class PushExtraBean(var scheme:String,var content:String)
