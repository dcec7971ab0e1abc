package com.dalriza.base.utils

import android.bluetooth.BluetoothAdapter

/**
 * 蓝牙状态工具：whether the phone's Bluetooth is on.
 */
class BluetoothManagerUtil {
    companion object {
        /**
         * false on a phone without Bluetooth, or when it is off.
         */
        fun isBluetoothEnable(): Boolean {
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
            return adapter.isEnabled
        }
    }
}
