/*
 * Sends info-level messages to the Logger library.
 */
package com.dalriza.base.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {
    public static void i(String msg) {
        Logger.i(msg);
    }
}
