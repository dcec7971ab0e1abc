package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 新消息 from GET /patient/chat/subscribe with chatHistoryOperationType BOTTOM: the messages newer
 * than startTime, newest first.
 */
class MessageNewChatBean : BaseCustomViewModel() {

    var elements: MutableList<MessageChatEelement> = mutableListOf()
}
