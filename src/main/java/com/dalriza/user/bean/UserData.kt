/*
 * Holds two mutable name strings with nonblank defaults, plus a clickFirst(View) handler.
 */
package com.dalriza.user.bean

import android.view.View

class UserData {

    var firstName = "sam"
    var lastName = "doe"

    fun clickFirst(view: View) {

    }

}
