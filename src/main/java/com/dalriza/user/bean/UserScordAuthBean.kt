/*
 * BaseCustomViewModel subclass that carries one data string, empty by default.
 */
package com.dalriza.user.bean

import com.dalriza.base.bean.BaseCustomViewModel

class UserScordAuthBean : BaseCustomViewModel() {
    var data: String = ""
}
