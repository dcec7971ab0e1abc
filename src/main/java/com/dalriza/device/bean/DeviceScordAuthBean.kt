/*
 * Wraps a single string data field, empty by default.
 */
package com.dalriza.device.bean

import com.dalriza.base.bean.BaseCustomViewModel

class DeviceScordAuthBean:BaseCustomViewModel() {
    var data:String=""
}
