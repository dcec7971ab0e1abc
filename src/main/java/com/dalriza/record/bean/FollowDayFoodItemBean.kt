package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * <pre>
 * desc   : 主食
</pre> *
 */
class FollowDayFoodItemBean(
    var isShowStar: Boolean = false,
    var title: String = "日主食量",
    var editText: String = "未添加",
    var unit: String = "克"
) : BaseCustomViewModel()
