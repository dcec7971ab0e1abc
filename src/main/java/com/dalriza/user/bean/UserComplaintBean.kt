package com.dalriza.user.bean

/**
 * A complaint reason and whether the user ticked it; the reason's text is what is posted.
 */
class UserComplaintBean(
    var reason: String = "",
    var isSelect: Boolean = false
)
