package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * <pre>
 * desc   : 饮酒
</pre> *
 */
class FollowDayDrinkAdviceItemBean(
  var isShowStar: Boolean = false,
  var title: String = "日饮酒量建议",
  var editText: String = "未添加",
  var unit: String = "两"
) : BaseCustomViewModel()
