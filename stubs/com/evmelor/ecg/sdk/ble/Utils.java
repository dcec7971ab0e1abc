/*
 * Stand-in for the ECG recorder SDK's Bluetooth check (com.evmelor.ecg.sdk.ble.Utils, a Kotlin
 * object reached as Utils.INSTANCE): whether the phone's Bluetooth is there and on.
 */
package com.evmelor.ecg.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public final class Utils {

    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    public boolean checkBle(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
