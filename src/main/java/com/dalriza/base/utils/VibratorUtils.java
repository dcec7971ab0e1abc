/*
 * Starts and stops a repeating vibration through the system Vibrator, kept in one shared instance
 * so stop can cancel what start began.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 手机震动辅助类
 */
public class VibratorUtils {
    private static VibratorUtils mVibratorUtils;
    private Vibrator mVibrator;

    public static VibratorUtils getInstance() {
        if (mVibratorUtils == null) {
            mVibratorUtils = new VibratorUtils();
        }
        return mVibratorUtils;
    }

    public void start(Context context) {
        this.mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Milliseconds: wait 1000, vibrate 1000, pause 2000, vibrate 50; repeat index 0 loops the
        // whole pattern until cancel.
        long[] pattern = {1000, 1000, 2000, 50};
        mVibrator.vibrate(pattern, 0);
    }

    public void stop() {
        if (this.mVibrator != null) {
            mVibrator.cancel();
        }
    }
}
