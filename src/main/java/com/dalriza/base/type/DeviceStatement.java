/*
 * Pairs each device state with a Chinese label and a short code. There are no lookups; callers
 * match codes through getIndex().
 */
package com.dalriza.base.type;

/**
 * 24小时心电设备状态：/patient/equipment/state 的 deviceStatus 码。
 */
public enum DeviceStatement {
    /**
     * Constant names carry a DEVICE_ prefix the codes lack, so an incoming "IDLE" matches
     * getIndex(), not name() or valueOf.
     */
    DEVICE_IDLE("空闲", "IDLE"),
    DEVICE_COLLECT("采集中", "COLLECT"),
    DEVICE_EXPORT("导出中", "EXPORT"),
    DEVICE_UPGRADE("固件升级", "UPGRADE");

    private final String name;

    private final String index;

    DeviceStatement(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }
}
