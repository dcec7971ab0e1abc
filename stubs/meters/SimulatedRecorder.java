/*
 * Stand-in for the ECG recorder itself (hardware, not here): the one recorder a run or a test
 * switches on near the phone, with its serial number (the name it advertises), its Bluetooth
 * address, its firmware version and battery, the trace it picks up (samples in millivolts, at
 * SAMPLE_RATE a second, repeated for as long as it records) and the heart rates it counts. The ECG
 * SDK's stand-in (com.evmelor.ecg.sdk.*, b.*) connects to it by address and reads from it; for the
 * 24-hour mode it keeps recording on its own between the start and the stop the phone sends.
 *
 * Found by a scan: the host that runs the app (Robolectric) makes its advertisement, since only the
 * host can give a remote device a name (see the device tests).
 */
package meters;

import android.os.SystemClock;

public final class SimulatedRecorder {

    /** Samples a second. */
    public static final int SAMPLE_RATE = 250;

    private static SimulatedRecorder placed;

    public final String serialNumber;
    public final String mac;
    private String version = "1.0.0.27";
    private int battery = 90;
    private float[] samples = beat(72);
    private int[] heartRates = {72};
    /** Its 24-hour recording's take time (epoch ms), or -1; when it started and stopped (clock). */
    private long recordingSince = -1;
    private long startedAt;
    private long stoppedAt = -1;

    public SimulatedRecorder(String serialNumber, String mac) {
        this.serialNumber = serialNumber;
        this.mac = mac;
    }

    public SimulatedRecorder version(String version) {
        this.version = version;
        return this;
    }

    public SimulatedRecorder battery(int percent) {
        this.battery = percent;
        return this;
    }

    /** The trace it picks up, in millivolts; repeated for as long as it records. */
    public SimulatedRecorder samples(float... millivolts) {
        this.samples = millivolts.clone();
        return this;
    }

    /** The heart rates it counts (beats a minute), reported with a recording. */
    public SimulatedRecorder heartRates(int... bpm) {
        this.heartRates = bpm.clone();
        return this;
    }

    public String version() {
        return version;
    }

    public int battery() {
        return battery;
    }

    public int[] heartRates() {
        return heartRates.clone();
    }

    /** count samples of its trace, starting at sample from. */
    public float[] trace(long from, int count) {
        float[] out = new float[count];
        for (int i = 0; i < count; i++) {
            out[i] = samples[(int) ((from + i) % samples.length)];
        }
        return out;
    }

    // ---- its own 24-hour recording (timed by the host's clock, SystemClock) ----

    /** Starts recording afresh; since is the recording's take time (epoch ms). */
    public synchronized void startRecording(long since) {
        recordingSince = since;
        startedAt = SystemClock.elapsedRealtime();
        stoppedAt = -1;
    }

    public synchronized void stopRecording() {
        if (recordingSince >= 0 && stoppedAt < 0) {
            stoppedAt = SystemClock.elapsedRealtime();
        }
    }

    /** The take time of the recording in its memory (epoch ms), or -1 when it holds none. */
    public synchronized long recordingSince() {
        return recordingSince;
    }

    /** The seconds it holds: from the start to the stop (or to now while it still records). */
    public synchronized int recordedSeconds() {
        if (recordingSince < 0) {
            return 0;
        }
        return (int) (((stoppedAt < 0 ? SystemClock.elapsedRealtime() : stoppedAt) - startedAt) / 1000);
    }

    public synchronized void clearMemory() {
        recordingSince = -1;
        stoppedAt = -1;
    }

    /** One beat at bpm: a flat line with a QRS spike and a T wave. */
    private static float[] beat(int bpm) {
        float[] beat = new float[SAMPLE_RATE * 60 / bpm];
        for (int i = 0; i < beat.length; i++) {
            double t = (double) i / SAMPLE_RATE;
            beat[i] = (float) (1.2 * Math.exp(-Math.pow((t - 0.2) / 0.012, 2))
                    - 0.2 * Math.exp(-Math.pow((t - 0.23) / 0.01, 2))
                    + 0.3 * Math.exp(-Math.pow((t - 0.45) / 0.05, 2)));
        }
        return beat;
    }

    // ---- the air ----

    /** Switches the recorder on near the phone (the one recorder; it replaces any other). */
    public static synchronized void place(SimulatedRecorder recorder) {
        placed = recorder;
    }

    /** Switches it off. */
    public static synchronized void clear() {
        placed = null;
    }

    /** The recorder in range with this address, or null. */
    public static synchronized SimulatedRecorder at(String address) {
        return placed != null && address != null && placed.mac.equalsIgnoreCase(address) ? placed : null;
    }
}
