/*
 * Integer codes for device inspection kinds: heart rate 1, glucose 2, blood pressure 3.
 */
package com.dalriza.device.adapter.provider

interface DeviceInspectionKindsType{
    companion object{
        const val DEVICE_INSPECTION_HEART_RATE = 1

        //血糖
        const val DEVICE_INSPECTION_GLUCOSE = 2

        //血压
        const val DEVICE_INSPECTION_BLOODPRESSURE = 3
    }
}
