package com.dalriza.base.utils;

import java.util.Locale;

/**
 * 秒数转时间：a number of seconds as HH:mm:ss (e.g. 75 gives 00:01:15); below 0 counts as 0.
 */
public class CoverSecondTimeUtil {
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
