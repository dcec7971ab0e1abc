/*
 * Mutable item holding the noon insulin dosage row's star flag, title, entered text (defaulting to
 * "未添加") and unit "μ".
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class FollowDiabetesInsulinDosageNoonItemBean(
    var isShowStar: Boolean = false,
    var title: String = "胰岛素用量（中午）",
    var editText: String = "未添加",
    var unit: String = "μ"
) : BaseCustomViewModel()
