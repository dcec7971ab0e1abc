/*
 * Models one page of pushed messages: paging counts, an expand holder and a mutable list of
 * message elements. Each element carries nested content, a read flag and sender details. Every
 * field has a default, so a new instance starts with zero counts, empty strings and an empty list.
 */
package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 推送消息列表 对应的bean文件
 */
class MessagePushMsgBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand = Expand()
    /**
     * Starts as an empty mutable list, so callers can add to it without a null check.
     */
    var elements: MutableList<MsgElementBean> = mutableListOf()



    class MsgElementBean : BaseCustomViewModel(){
        var content = ContentBean()
        var count: Int = 0
        var createTime: String = ""
        var fromAvatarUrl: String = ""
        var fromUserName: String = ""
        var id: String = ""
        var isRead: Boolean = false
        var page: Int = 0
        var pageSize: Int = 0
        var remindClassify: String = ""
        var scheme: String = ""
        var title: String = ""
        var userId: String = ""
    }

    class Expand {
        /**
         * expand : 0
         */
        var expand = 0
    }

    class ContentBean {
        var scheme = ""
        var content = ""
    }

}
