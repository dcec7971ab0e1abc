package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * Declares no fields: it only tells the view model that the SMS code was sent.
 */
class UserLoginSmsResultBean : BaseCustomViewModel() {
}
