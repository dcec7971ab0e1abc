/*
 * Stand-in for the ECG recorder SDK's data task (com.evmelor.ecg.sdk.ble.DataTask; its close() is
 * a Kotlin companion function, reached both as DataTask.close() and DataTask.Companion.close()):
 * the one reading from the recorder that runs at a time, a step a second on the main thread, until
 * the step says it is done or the task is closed.
 */
package com.evmelor.ecg.sdk.ble;

import android.os.Handler;
import android.os.Looper;

public final class DataTask {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void close() {
            DataTask.close();
        }
    }

    /** One step of a reading: its second (0 first); false when the reading is done. */
    public interface Step {
        boolean run(int second);
    }

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static DataTask running;

    private final Step step;
    private int second;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running != DataTask.this) {
                return;
            }
            if (step.run(second++)) {
                HANDLER.postDelayed(this, 1000);
            } else if (running == DataTask.this) {
                running = null;
            }
        }
    };

    private DataTask(Step step) {
        this.step = step;
    }

    /** Closes the running task and starts this one; its first step runs at once. */
    public static void start(Step step) {
        close();
        running = new DataTask(step);
        HANDLER.post(running.tick);
    }

    public static void close() {
        if (running != null) {
            HANDLER.removeCallbacks(running.tick);
            running = null;
        }
    }
}
