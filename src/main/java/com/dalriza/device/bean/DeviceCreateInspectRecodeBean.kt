package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * One row of the manual record form: whether it is required (isStar), its title, the hint shown
 * while it is empty, its kind (1 a choice row, 2 an edit row) and the text chosen or typed.
 */
class DeviceCreateInspectRecodeBean @JvmOverloads constructor(
    var isStar: Boolean,
    var itemTile: String,
    var rightHintText: String,
    var itemType: Int,
    var rightTitleText: String = ""
) : BaseCustomViewModel()
