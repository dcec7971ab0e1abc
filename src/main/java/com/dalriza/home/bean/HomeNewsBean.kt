/*
 * Holds one page of the home news list: the news elements, an Expand value and paging counters.
 * Each element carries its text and URL fields as strings, plus an integer share count.
 */
package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel
import com.dalriza.base.bean.Expand

/**
 * 首页news列表数据
 */
class HomeNewsBean : BaseCustomViewModel() {
    var elements: List<NewsElementBean> = emptyList()

    var expand: Expand = Expand()

    var page = 0

    var pageSize = 0

    var totalPage = 0

    var totalSize = 0


    /**
     * One news entry; every string field starts empty and shareCount starts at zero until the
     * fields are filled.
     */
    class NewsElementBean : BaseCustomViewModel() {
        var appTypes: List<String> = emptyList()
        var author: String = ""
        var avatarUrl: String = ""
        var content: String = ""
        var contentType: String = ""
        var coverUrl: String = ""
        var createTime: String = ""
        var deletedStatus: String = ""
        var id: String = ""
        var position: String = ""
        var publishTime: String = ""
        var title: String = ""
        var type: String = ""
        var userName: String = ""
        var zOrder: String = ""

        var shareCount = 0
    }
}
