package com.dortano.multicriteriasdk.entity;

/**
 * A device to connect, as the app knows it: its Bluetooth name and address.
 */
public class BluetoothParameters {
    private String nickName;
    private String mac;

    public BluetoothParameters(String nickName, String mac) {
        this.nickName = nickName;
        this.mac = mac;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMac() {
        return mac;
    }
}
