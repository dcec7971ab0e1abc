/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): asks the system
 * whether a network is connected, through the application that EasyHttp.init was given.
 */
package com.zhouyou.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zhouyou.http.EasyHttp;

public class NetworkUtil {

    private NetworkUtil() {
    }

    /** False when no network is connected, and when EasyHttp.init has not been called. */
    public static boolean isNetworkAvailable() {
        Context context = EasyHttp.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
