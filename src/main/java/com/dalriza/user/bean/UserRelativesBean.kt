package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The answer of GET /patient/relatives: the user's relatives, one page.
 */
class UserRelativesBean : BaseCustomViewModel() {
    var elements: MutableList<Element> = ArrayList()
    var page = 1
    var totalPage = 1

    /**
     * A relative; relationship is the code (FAMILY, FRIENDS, RELATIVE) that RelationShipType turns
     * into its Chinese label.
     */
    class Element {
        var id = ""
        var name = ""
        var relationship = ""
        var phone = ""
    }
}
