package com.dalriza.base.type;

/**
 * The phone's Bluetooth state, as BleStateChangeReceiver reports it.
 */
public enum BleStateType {
    STATE_OFF, STATE_TURNING_ON, STATE_ON, STATE_TURNING_OFF
}
