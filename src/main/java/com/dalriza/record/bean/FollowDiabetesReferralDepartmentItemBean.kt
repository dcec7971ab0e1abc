/*
 * Mutable item for the referral department row, with editText starting empty and hintText
 * defaulting to "未添加".
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesReferralDepartmentItemBean(
    var isShowStar: Boolean = false,
    var title: String = "转诊科别",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
