package com.dortano.multicriteriasdk.utils;

import android.util.Log;

/**
 * The SDK's log: to the Android log, and to the app's handler when one is set
 * (MulticriteriaSDKManager.setLogHandler).
 */
public class LogUtils {
    public interface LogListener {
        void onLog(String tag, String msg);
    }

    public static LogListener mLogListener;

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        forward(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        forward(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        forward(tag, msg);
    }

    private static void forward(String tag, String msg) {
        if (mLogListener != null) {
            mLogListener.onLog(tag, msg);
        }
    }
}
