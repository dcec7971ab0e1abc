package com.dortano.multicriteriasdk.entity;

/**
 * How the SDK reaches a device; MulticriteriaSDKManager routes each device by the description.
 */
public enum SnBoothType {
    BLE("低功耗蓝牙"),
    BLE_NO_CONNECT("无需连接的低功耗蓝牙"),
    CLASSIC("经典蓝牙"),
    OTHER("其他集成");

    private final String desc;

    SnBoothType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
