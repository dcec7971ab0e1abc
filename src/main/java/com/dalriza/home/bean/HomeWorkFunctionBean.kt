/*
 * Holds a list of work function items, each with a title, an integer image value and a chat count.
 */
package com.dalriza.home.bean

import com.dalriza.base.bean.BaseCustomViewModel

class HomeWorkFunctionBean : BaseCustomViewModel() {
    var items: List<PlansFunctionItem> = emptyList()

    class PlansFunctionItem {
        var funTitle: String = ""
        var funImg = 0
        var funChatCount = 0
    }
}
