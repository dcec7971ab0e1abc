/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.dalriza.base.utils;

import android.content.Context;

public class DisplayHelperUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
