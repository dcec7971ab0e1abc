// Stand-in for zxing-lite's LogUtils (com.king.zxing, built on CameraX, which is not served): the
// debug log the app writes to.
package com.king.zxing.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "ZXingLite";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
