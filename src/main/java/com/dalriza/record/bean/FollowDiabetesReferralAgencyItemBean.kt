/*
 * Mutable item for the referral agency row, with editText starting empty and hintText defaulting
 * to "未添加".
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesReferralAgencyItemBean(
    var isShowStar: Boolean = false,
    var title: String = "转诊机构",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
