/*
 * Holds one chat message between two users: both sides' ids, names and avatars, the content and
 * its type, session and creation time, and an isSelf flag.
 */
package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

class MessageChatEelement : BaseCustomViewModel(){

        var id: String = ""
        var fromUserId: String = ""
        var fromUserName: String = ""
        var toUserId: String = ""
        var toUserName: String = ""
        var leaveContent: String = ""
        var contentType: String = ""
        var createTime: String = ""
        var sessionId: String = ""
        var fromAvatarUrl: String = ""
        var toAvatarUrl: String = ""
        var isSelf = false
}
