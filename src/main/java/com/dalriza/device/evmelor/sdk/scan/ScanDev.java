package com.dalriza.device.evmelor.sdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.dalriza.base.bean.DlqBluetoothDevice;

/**
 * Scans for ECG recorders over Bluetooth LE: each device seen is handed to the callback with its
 * advertised name (the recorder's serial number) and MAC address. The caller times the search.
 */
public class ScanDev {
    private final ScanResultCallback mCallback;
    private BluetoothLeScanner mScanner;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String name = device.getName();
            mCallback.findEcgDevice(new DlqBluetoothDevice(name == null ? "" : name, device.getAddress()));
        }
    };

    public ScanDev(ScanResultCallback callback) {
        this.mCallback = callback;
    }

    public static ScanDev getInstance(ScanResultCallback callback) {
        return new ScanDev(callback);
    }

    public void startScan() {
        stopScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        mScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (mScanner != null) {
            mScanner.startScan(mScanCallback);
        }
    }

    public void stopScan() {
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            mScanner = null;
        }
    }
}
