package com.galnelor.message.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 留言会话列表 from GET /patient/chat/session: one element a doctor the patient has messages with,
 * with the last message.
 */
class MessageSpeciMegBean : BaseCustomViewModel() {

    var page: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
    var totalSize: Int = 0
    var elements: MutableList<SessionElement> = mutableListOf()

    class SessionElement : BaseCustomViewModel() {
        var sessionId: String = ""
        var toUserId: String = ""
        var toUserName: String = ""
        var toAvatarUrl: String = ""
        var leaveContent: String = ""
        var createTime: String = ""
    }
}
