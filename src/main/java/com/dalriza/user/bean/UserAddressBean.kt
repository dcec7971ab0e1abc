package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The answer of GET /patient/address: the user's shipping addresses, one page.
 */
class UserAddressBean : BaseCustomViewModel() {
    var elements: MutableList<Element> = ArrayList()
    var page = 1
    var totalPage = 1

    /**
     * A shipping address. It is also handed to the edit screen as JSON (the "addressItem" extra).
     */
    class Element {
        var id = ""
        var name = ""
        var phone = ""
        var province = ""
        var city = ""
        var area = ""
        var detail = ""
        var isDefault = false
    }
}
