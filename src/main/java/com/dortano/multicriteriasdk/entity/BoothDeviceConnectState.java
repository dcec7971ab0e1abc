/*
 * Wraps one connection state code, fixed at construction and passed to
 * SnCallBack.onDeviceStateChange. The constants name the three known codes.
 */
package com.dortano.multicriteriasdk.entity;

/**
 * Connection state of a device: 0 disconnected, 1 connecting, 2 connected.
 */
public class BoothDeviceConnectState {
    public static final int DEVICE_STATE_DISCONNECTED = 0;
    public static final int DEVICE_STATE_CONNECTING = 1;
    public static final int DEVICE_STATE_CONNECTED = 2;

    private final int mState;

    public BoothDeviceConnectState(int state) {
        // Any int is stored as given. It is not checked against the three constants.
        this.mState = state;
    }

    public int getmState() {
        return mState;
    }
}
