package com.dortano.multicriteriasdk;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;

/**
 * Receives what a connected device reports: a measurement, its connection state and the state of
 * the measurement under way. Added with MulticriteriaSDKManager.startConnect or addSnCallBack.
 */
public interface SnCallBack {
    void onDataComing(SNDevice device, DeviceDetectionData data);

    void onDeviceStateChange(SNDevice device, BoothDeviceConnectState state);

    void onDetectionStateChange(SNDevice device, DeviceDetectionState state);
}
