package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 资讯详情: one news item (GET /patient/news/{id}). publishTime is in epoch milliseconds, and
 * content is HTML.
 */
class HomeNewsDetailBean : BaseCustomViewModel() {
    var coverUrl: String = ""
    var title: String = ""
    var avatarUrl: String = ""
    var author: String = ""
    var position: String = ""
    var publishTime: String = ""
    var content: String = ""
}
