/*
 * Receives each Bluetooth state change that BleStateChangeReceiver maps to a BleStateType.
 */
package com.dalriza.base.receiver;

import com.dalriza.base.type.BleStateType;

public interface BleStateChangeObserver {
    void onBleConnected(BleStateType bleStateType);
}
