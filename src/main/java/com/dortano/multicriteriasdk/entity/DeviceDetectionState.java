/*
 * Wraps one DetectionStateEnum value, fixed at construction and passed to
 * SnCallBack.onDetectionStateChange, so a listener can switch on getStatus.
 */
package com.dortano.multicriteriasdk.entity;

/**
 * State of the measurement under way on a device, as the device reports it.
 */
public class DeviceDetectionState {
    public enum DetectionStateEnum {
        STATE_TIME_SET_SUCCESS,
        STATE_START_TEST,
        STATE_SHUTDOWN,
        DEVICEINFO_SN,
        STATE_DEVICE_ERROR,
        STATE_BLOOD_SPARKLING,
        STATE_NO_HISTORY_DATA,
        STATE_CLEAN_HISTORY_DATA_SUCCESS,
        STATE_CLEAN_HISTORY_DATA_FAIL
    }

    /**
     * Holds whatever the constructor was given, which may be null.
     */
    private final DetectionStateEnum status;

    public DeviceDetectionState(DetectionStateEnum status) {
        this.status = status;
    }

    public DetectionStateEnum getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // String.valueOf returns the constant's name, such as "STATE_START_TEST", or "null" when
        // status is null.
        return String.valueOf(status);
    }
}
