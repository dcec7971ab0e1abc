package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 首页轮播Banner数据: the banners of the home header (GET /public/banner).
 */
class HomeBannerCardBean : BaseCustomViewModel() {
    var elements: List<Element> = emptyList()

    /**
     * One banner page: its picture and title.
     */
    class Element {
        var id: String = ""
        var title: String = ""
        var coverUrl: String = ""
    }
}
