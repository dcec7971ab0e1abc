/*
 * Holds one static receiver, registered on the application context for CONNECTIVITY_ACTION, and a
 * static observer list. The sRegistered flag makes repeated register and unregister calls no-ops.
 * Each broadcast reads the active network once through getNetworkType. Every observer then gets
 * onNetDisconnected for NETWORK_NONE or onNetConnected with the type, in a loop over a copy so
 * observers may unregister mid-call.
 */
package com.dalriza.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its observers when the network connects (with its type) or drops.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final NetStateChangeReceiver sReceiver = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> sObservers = new ArrayList<>();
    private static boolean sRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // The type is read once per broadcast, so every observer sees the same value.
        NetworkType type = getNetworkType(context);
        for (NetStateChangeObserver observer : new ArrayList<>(sObservers)) {
            if (type == NetworkType.NETWORK_NONE) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    /**
     * Returns NETWORK_NONE when the service, an active network or its connected state is missing.
     * Otherwise it returns WIFI or MOBILE by the network's type, and OTHER for any other type, for
     * example ethernet.
     */
    static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_MOBILE;
        }
        return NetworkType.NETWORK_OTHER;
    }

    public static void registerReceiver(Context context) {
        if (!sRegistered) {
            // Registered on the application context so the receiver does not depend on the
            // caller's lifetime.
            context.getApplicationContext().registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            sRegistered = true;
        }
    }

    public static void unRegisterReceiver(Context context) {
        if (sRegistered) {
            context.getApplicationContext().unregisterReceiver(sReceiver);
            sRegistered = false;
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and duplicate observers are ignored, so each observer is told once per broadcast.
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        sObservers.remove(observer);
    }
}
