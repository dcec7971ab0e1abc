package com.dalriza.user.bean

/**
 * A row of the about page: its title and the hint shown at its end.
 */
class UserAboutItemBean {
    var itemTitle: String = ""
    var itemTitleHint: String = ""
}
