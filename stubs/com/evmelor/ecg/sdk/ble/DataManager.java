/*
 * Stand-in for the ECG recorder SDK's daily (one-minute) reading (com.evmelor.ecg.sdk.ble
 * .DataManager): from the connected recorder (meters.SimulatedRecorder), on the main thread:
 * setVersion, then seq(0..2) while the recorder gets ready, seq(3..63) for the 60 seconds it
 * records, each with the second's samples (setBuffer) and the recorder's state (setNoEcg); then
 * save(60) and finish with the saved recording. bleCheckFail when the recorder goes away.
 */
package com.evmelor.ecg.sdk.ble;

import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;

import meters.SimulatedRecorder;

public class DataManager {

    private static final int READY = 3;
    private static final int LENGTH = 60;

    public void init(final IView view, int mode) {
        final EcgSdk sdk = EcgSdk.Companion.getInstance();
        final SimulatedRecorder recorder = SimulatedRecorder.at(sdk.getMac());
        if (recorder == null) {
            view.bleCheckFail();
            return;
        }
        view.setVersion(recorder.version());
        final long[] takeTime = new long[1];
        DataTask.start(second -> {
            if (SimulatedRecorder.at(sdk.getMac()) == null) {
                view.bleCheckFail();
                return false;
            }
            view.seq(second);
            if (second == READY) {
                takeTime[0] = System.currentTimeMillis();
            }
            if (second > READY) {
                int recorded = second - READY - 1;
                view.setBuffer(recorder.trace((long) recorded * SimulatedRecorder.SAMPLE_RATE, SimulatedRecorder.SAMPLE_RATE));
                view.setNoEcg(recorder.battery(), 1, recorded, 0);
            }
            if (second == READY + LENGTH) {
                view.save(LENGTH);
                view.finish(sdk.save(recorder, LENGTH, takeTime[0]));
                return false;
            }
            return true;
        });
    }
}
