/*
 * List layout kinds, each carrying a childCount: LINEARLAYOUT 1, GRIDLAYOUT 2.
 */
package com.pelvaza.base.type

enum class RecyclerViewType(var childCount: Int) {

    LINEARLAYOUT(1),
    GRIDLAYOUT(2)

}
