package com.dalriza.base.bean

/**
 * 扫描到的心电设备: its advertised name (the device serial number) and MAC address. Both are
 * non-null, because EcgConnectFragment assigns name to the non-null DevBean.deviceSn.
 */
class DlqBluetoothDevice(var name: String = "", var mac: String = "")
