/*
 * Holds one static receiver, registered on the application context for ACTION_STATE_CHANGED, and a
 * static list of observers. The sRegistered flag makes repeated registerReceiver or
 * unRegisterReceiver calls no-ops. On each broadcast the adapter state is mapped to a BleStateType
 * and handed to a copy of the list, so an observer may unregister itself during the call.
 */
package com.dalriza.base.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalriza.base.type.BleStateType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its observers each change of the phone's Bluetooth state.
 */
public class BleStateChangeReceiver extends BroadcastReceiver {
    private static final BleStateChangeReceiver sReceiver = new BleStateChangeReceiver();
    private static final List<BleStateChangeObserver> sObservers = new ArrayList<>();
    private static boolean sRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        BleStateType type;
        // A missing extra reads as STATE_OFF. Any value other than the three named states,
        // STATE_OFF included, maps to BleStateType.STATE_OFF.
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
            case BluetoothAdapter.STATE_ON:
                type = BleStateType.STATE_ON;
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                type = BleStateType.STATE_TURNING_ON;
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                type = BleStateType.STATE_TURNING_OFF;
                break;
            default:
                type = BleStateType.STATE_OFF;
        }
        for (BleStateChangeObserver observer : new ArrayList<>(sObservers)) {
            observer.onBleConnected(type);
        }
    }

    public static void registerReceiver(Context context) {
        if (!sRegistered) {
            // Registered on the application context so the receiver does not depend on the
            // caller's lifetime.
            context.getApplicationContext().registerReceiver(sReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            sRegistered = true;
        }
    }

    public static void unRegisterReceiver(Context context) {
        if (sRegistered) {
            context.getApplicationContext().unregisterReceiver(sReceiver);
            sRegistered = false;
        }
    }

    public static void registerObserver(BleStateChangeObserver observer) {
        // Null and duplicate observers are ignored, so each observer gets one call per broadcast.
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void unRegisterObserver(BleStateChangeObserver observer) {
        sObservers.remove(observer);
    }
}
