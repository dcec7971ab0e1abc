package com.dortano.multicriteriasdk;

import android.bluetooth.BluetoothDevice;

/**
 * Receives a scan started with MulticriteriaSDKManager.scanDevice: each device found, the raw
 * advertisement data of devices that need no connection, and the end of the scan.
 */
public interface ScanCallBack {
    void complete();

    void getScanResult(BluetoothDevice bluetoothDevice);

    void getData(BluetoothDevice bluetoothDevice, byte[] bytes);
}
