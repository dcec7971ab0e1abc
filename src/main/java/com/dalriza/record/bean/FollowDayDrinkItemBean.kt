package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * <pre>
 * desc   : 饮酒
</pre> *
 */
class FollowDayDrinkItemBean(
    var isShowStar: Boolean = false,
    var title: String = "日饮酒量",
    var editText: String = "未添加",
    var unit: String = "两"
) : BaseCustomViewModel()
