/*
 * Stand-in for the ECG recorder SDK's 24-hour reading (com.evmelor.ecg.sdk.ble.Data24Manager): the
 * connected recorder (meters.SimulatedRecorder) records on its own from the take time
 * (b.Utils.setTakeTime); a new recording (setRunning(false)) starts it afresh, a running one
 * (setRunning(true)) goes on with what it holds. Each second, on the main thread: seq(seconds
 * recorded), the latest samples (setBuffer) and the recorder's state (setNoEcg). stop ends the
 * recording and, when saving, reports save; the recording is then exported with b.SaveHisManager.
 */
package com.evmelor.ecg.sdk.ble;

import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;

import meters.SimulatedRecorder;

public class Data24Manager {

    private boolean running;
    private IView view;
    private SimulatedRecorder recorder;

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void init(final IView view, int mode) {
        this.view = view;
        final EcgSdk sdk = EcgSdk.Companion.getInstance();
        recorder = SimulatedRecorder.at(sdk.getMac());
        if (recorder == null) {
            view.bleCheckFail();
            return;
        }
        if (!running || recorder.recordingSince() < 0) {
            recorder.startRecording(b.Utils.getTakeTime());
        }
        view.setVersion(recorder.version());
        DataTask.start(second -> {
            if (SimulatedRecorder.at(sdk.getMac()) == null) {
                view.bleCheckFail();
                return false;
            }
            int recorded = recorder.recordedSeconds();
            view.seq(recorded);
            view.setBuffer(recorder.trace((long) recorded * SimulatedRecorder.SAMPLE_RATE, SimulatedRecorder.SAMPLE_RATE));
            view.setNoEcg(recorder.battery(), 1, recorded, 0);
            return true;
        });
    }

    public void stop(boolean save) {
        DataTask.close();
        if (recorder == null) {
            return;
        }
        recorder.stopRecording();
        if (save) {
            DataTask.HANDLER.post(() -> view.save(recorder.recordedSeconds()));
        }
    }

    public void close() {
        DataTask.close();
    }
}
