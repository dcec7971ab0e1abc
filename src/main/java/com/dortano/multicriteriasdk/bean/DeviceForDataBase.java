package com.dortano.multicriteriasdk.bean;

/**
 * An entry of the device list the SDK's server sends (MulticriteriaSDKManager.getAllDevice), kept
 * as it comes; nothing in the app reads its fields.
 */
public class DeviceForDataBase {
}
