package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * The state of a bell download: 0 started, 1 downloading, 2 done, 3 failed; hint is its text.
 */
class UserMusicProgressBean : BaseCustomViewModel() {
    var state = 0
    var hint = ""
}
