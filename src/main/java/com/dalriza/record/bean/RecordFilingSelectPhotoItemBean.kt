/*
 * Holds a photo row's star flag, default title, hint, text and image address, the last two
 * starting empty.
 */
package com.dalriza.record.bean

import com.dalriza.base.bean.BaseCustomViewModel

class RecordFilingSelectPhotoItemBean(
    var isShowStar: Boolean = false,
    var title: String = "照片",
    var hintText: String = "未添加",
    var editText: String = "",
    var avatorUrl: String = ""
) : BaseCustomViewModel() {
}
