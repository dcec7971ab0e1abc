package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 聊天记录一页 from GET /patient/chat/subscribe: the messages newest first, and in expand the
 * avatars of both sides (toInfo may be absent).
 */
class MessageChatBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var expand = Expand()
    var elements: MutableList<MessageChatEelement> = mutableListOf()

    class Expand {
        var selfInfo = ChatUserInfo()
        var toInfo: ChatUserInfo? = null
    }

    class ChatUserInfo {
        var userId: String = ""
        var name: String = ""
        var avatarUrl: String = ""
    }
}
