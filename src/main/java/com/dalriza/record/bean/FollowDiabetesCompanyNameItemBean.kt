package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * 随访管理-用药-单位名称（editText 是预填的文字，hintText 是提示）
 */
class FollowDiabetesCompanyNameItemBean(
    var isShowStar: Boolean = false,
    var title: String = "单位名称",
    var editText: String = "",
    var hintText: String = "未添加"
) : BaseCustomViewModel()
