/*
 * Bean holding a list of element strings, starting as an empty list.
 */
package com.dalriza.base.bean

class RecordPersonFileFootFunsBean : BaseCustomViewModel() {
    var elements: List<String> = mutableListOf()
}
