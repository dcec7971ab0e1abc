/*
 * Mutable item for the row of other personalized health education measures, pairing a "未添加" hint
 * with empty entered text.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesOtherHealthyEducationItemBean(
    var isShowStar: Boolean = false,
    var title: String = "个性化健康教育其他措施",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel()
