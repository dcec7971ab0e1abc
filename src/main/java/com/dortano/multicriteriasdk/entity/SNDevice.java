package com.dortano.multicriteriasdk.entity;

/**
 * A device the SDK connects: its SDK type code, its Bluetooth address, and the serial number it
 * reports once connected. The meters this app uses are Bluetooth low energy devices.
 */
public class SNDevice {
    private final int type;
    private final String mac;
    private String sn;

    public SNDevice(int type, String mac) {
        this.type = type;
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public SnBoothType getSnBoothType() {
        return SnBoothType.BLE;
    }

    /** The name of the device kind with this type code in BluetoothNickName, else "unknown". */
    public String getDeviceName() {
        for (BluetoothNickName nickName : BluetoothNickName.values()) {
            if (nickName.getDeviceType() == type) {
                return nickName.getNickName();
            }
        }
        return BluetoothNickName.UNKNOWN.getNickName();
    }

    @Override
    public String toString() {
        return "SNDevice{type=" + type + ", mac='" + mac + "', sn='" + sn + "'}";
    }
}
