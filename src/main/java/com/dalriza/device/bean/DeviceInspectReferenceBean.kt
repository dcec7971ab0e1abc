package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

/**
 * One reference document of the measurement advice: its title and its link.
 */
class DeviceInspectReferenceBean(var title: String, var url: String) : BaseCustomViewModel()
