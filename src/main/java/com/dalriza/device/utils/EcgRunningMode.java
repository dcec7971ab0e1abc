package com.dalriza.device.utils;

/**
 * How the 24-hour ECG goes on once the recorder is connected, from the device's state on the
 * server: RESTART (idle: a new recording), RUNNING (collecting: the recording goes on), EXPORT
 * (export what it recorded). Ecg24Activity.next collects for modes up to RUNNING and exports above.
 */
public class EcgRunningMode {
    public static final int RESTART = 0;
    public static final int RUNNING = 5;
    public static final int EXPORT = 6;

    private static int mEcgMode = RESTART;

    public static int getEcgMode() {
        return mEcgMode;
    }

    public static void setEcgMode(int mode) {
        mEcgMode = mode;
    }
}
