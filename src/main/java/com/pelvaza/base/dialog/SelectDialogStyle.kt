/*
 * Layout styles that SelectMenuDialog switches on when it inflates its view.
 */
package com.pelvaza.base.dialog

enum class SelectDialogStyle {

    MENU,
    BOTTOM,
    SYSTEM

}
