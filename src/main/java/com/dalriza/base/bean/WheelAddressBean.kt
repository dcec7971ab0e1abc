package com.dalriza.base.bean

/**
 * The province, city and area picked in AddressSelectorDialog.
 */
class WheelAddressBean {
    var province: String? = null
    var city: String? = null
    var area: String? = null
}
