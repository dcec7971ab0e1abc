package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The answer of GET /patient/music/list: one page of bells.
 */
class UserRingBellBean : BaseCustomViewModel() {
    var elements: MutableList<Element> = ArrayList()
    var page = 1
    var totalPage = 1

    /**
     * A bell: url is its file, timeLength its length in seconds. isSelect (the bell in use) and
     * isPlay (being previewed) are the list's own state, not sent by the server.
     */
    class Element {
        var id = ""
        var name = ""
        var url = ""
        var createTime = ""
        var timeLength = ""
        var isSelect = false
        var isPlay = false
    }
}
