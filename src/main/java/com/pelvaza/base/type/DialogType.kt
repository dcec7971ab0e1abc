/*
 * Loading-dialog kinds, each holding a mutable hint string shown while waiting.
 */
package com.pelvaza.base.type

enum class DialogType(var hint: String) {

    NORMAL("请求中"),
    PRETTY("请求中")

}
