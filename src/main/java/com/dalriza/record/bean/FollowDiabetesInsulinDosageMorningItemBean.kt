package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访管理-糖尿病-胰岛素用量（早上）（editText 是输入框的提示）
 */
class FollowDiabetesInsulinDosageMorningItemBean(
    var isShowStar: Boolean = false,
    var title: String = "胰岛素用量（早上）",
    var editText: String = "未添加",
    var unit: String = "μ"
) : BaseCustomViewModel()
