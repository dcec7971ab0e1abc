/*
 * Mutable item for the other referral reason row, holding its star flag, title, "未添加" hint and
 * empty entered text.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesOtherReferralReasonStatusItemBean(
    var isShowStar: Boolean = false,
    var title: String = "其他转诊原因",
    var hintText: String = "未添加",
    var editText: String = ""
) : BaseCustomViewModel()
