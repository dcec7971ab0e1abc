package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访管理-用药-用量（editText 是预填的文字，hintText 是提示）
 */
class FollowDiabetesDrugDosageItemBean(
    var isShowStar: Boolean = false,
    var title: String = "用量",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
