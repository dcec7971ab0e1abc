/*
 * Stand-in for the ECG recorder SDK's obfuscated b.SaveHisManager: exports what the connected
 * recorder (meters.SimulatedRecorder) holds of its 24-hour recording, in STEPS steps a second
 * apart (show: rate, time still needed, backlog 0 of alert 100; showLowEng with its battery), then
 * finish with the saved recording (null when it holds nothing). HisTimeOut after TIMEOUT_MILLIS
 * when no recorder answers. closeT stops an export.
 */
package b;

import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.util.EcgSdk;

import meters.SimulatedRecorder;

public class SaveHisManager {

    private static final int STEPS = 3;
    private static final long TIMEOUT_MILLIS = 10000;
    private static Runnable pending;

    public static SaveHisManager create() {
        return new SaveHisManager();
    }

    public void init(final IHis his, int mode) {
        closeT();
        final EcgSdk sdk = EcgSdk.Companion.getInstance();
        final SimulatedRecorder recorder = SimulatedRecorder.at(sdk.getMac());
        if (recorder == null) {
            pending = his::HisTimeOut;
            DataTask.HANDLER.postDelayed(pending, TIMEOUT_MILLIS);
            return;
        }
        final int seconds = recorder.recordedSeconds();
        final int kbps = SimulatedRecorder.SAMPLE_RATE * 16 / 1000;
        pending = new Runnable() {
            int step;

            @Override
            public void run() {
                if (step < STEPS && seconds > 0) {
                    his.show(kbps + "kbps", "00:00:0" + (STEPS - step), 0, 100);
                    his.showLowEng(recorder.battery() < 20, recorder.battery());
                    step++;
                    DataTask.HANDLER.postDelayed(this, 1000);
                    return;
                }
                pending = null;
                his.finish(seconds > 0 ? sdk.save(recorder, seconds, recorder.recordingSince()) : null);
            }
        };
        DataTask.HANDLER.post(pending);
    }

    public static void closeT() {
        if (pending != null) {
            DataTask.HANDLER.removeCallbacks(pending);
            pending = null;
        }
    }
}
