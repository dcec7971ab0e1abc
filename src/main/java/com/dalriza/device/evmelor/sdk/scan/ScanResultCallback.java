/*
 * Hands each device found during a scan to the implementer, which answers with a boolean.
 */
package com.dalriza.device.evmelor.sdk.scan;

import com.dalriza.base.bean.DlqBluetoothDevice;

public interface ScanResultCallback {


    //返回扫描到的设备
    boolean findEcgDevice(DlqBluetoothDevice device);


}
