/*
 * Stand-in for the ECG recorder SDK's connection manager (com.evmelor.ecg.sdk.ble.ConManager): start
 * connects to the recorder chosen with EcgSdk.initDev (meters.SimulatedRecorder at that address),
 * reporting on the main thread: connectUi, then timeOut(n) each second while it connects; when the
 * recorder answers (CONNECT_SECONDS) connectOk and next(its firmware version); with no answer it
 * stops at timeOut(TIMEOUT_SECONDS). startFail when no recorder was chosen, bleCheckFail when
 * Bluetooth is off.
 */
package com.evmelor.ecg.sdk.ble;

import android.content.Context;
import android.text.TextUtils;

import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;

import meters.SimulatedRecorder;

public class ConManager {

    static final int CONNECT_SECONDS = 2;
    static final int TIMEOUT_SECONDS = 30;

    private IView view;
    private Runnable timer;

    public void init(IView view, int mode) {
        this.view = view;
    }

    public void start(Context context) {
        close();
        final EcgSdk sdk = EcgSdk.Companion.getInstance();
        if (TextUtils.isEmpty(sdk.getMac())) {
            view.startFail();
            return;
        }
        if (!Utils.INSTANCE.checkBle(context)) {
            view.bleCheckFail();
            return;
        }
        view.connectUi();
        timer = new Runnable() {
            int seconds;

            @Override
            public void run() {
                seconds++;
                SimulatedRecorder recorder = SimulatedRecorder.at(sdk.getMac());
                if (recorder != null && seconds >= CONNECT_SECONDS) {
                    timer = null;
                    view.connectOk();
                    view.next(recorder.version());
                    return;
                }
                view.timeOut(seconds);
                if (seconds < TIMEOUT_SECONDS) {
                    DataTask.HANDLER.postDelayed(this, 1000);
                } else {
                    timer = null;
                }
            }
        };
        DataTask.HANDLER.postDelayed(timer, 1000);
    }

    public void close() {
        if (timer != null) {
            DataTask.HANDLER.removeCallbacks(timer);
            timer = null;
        }
    }

    public void closeTimeout() {
        close();
    }
}
