package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 发送成功: MessageChatModel reports an accepted POST /patient/chat with an empty one.
 */
class MessageSendChatBean : BaseCustomViewModel()
