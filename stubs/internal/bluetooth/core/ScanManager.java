/*
 * Stand-in for the Dortano multicriteria SDK's scanner (internal.bluetooth.core, not in the
 * repository; it drives the phone's radio). Scans the meters in range (meters.SimulatedMeter)
 * instead: on the main thread, each device once (with unique, by address), those whose name holds
 * the name asked for (all when it is empty), then complete() after the timeout (in seconds) unless
 * stopped first.
 */
package internal.bluetooth.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortano.multicriteriasdk.ScanCallBack;

import java.util.ArrayList;
import java.util.List;

import meters.SimulatedMeter;

public class ScanManager {
    private static ScanManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();

    public static synchronized ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    public void init(Application application) {
    }

    /** address: only the device at this address when non-null (the facade passes null). */
    public void startScan(Context context, boolean unique, String name, int timeoutSeconds, String address, final ScanCallBack callback) {
        stopScan();
        List<String> seen = new ArrayList<>();
        for (final SimulatedMeter meter : SimulatedMeter.inRange()) {
            String meterName = meter.name() == null ? "" : meter.name();
            if ((name != null && !name.isEmpty() && !meterName.contains(name))
                    || (address != null && !address.equalsIgnoreCase(meter.address()))
                    || (unique && seen.contains(meter.address()))) {
                continue;
            }
            seen.add(meter.address());
            schedule(() -> callback.getScanResult(meter.device), 0);
        }
        schedule(callback::complete, timeoutSeconds * 1000L);
    }

    public void stopScan() {
        for (Runnable runnable : pending) {
            handler.removeCallbacks(runnable);
        }
        pending.clear();
    }

    public void release() {
        stopScan();
    }

    private void schedule(final Runnable action, long delay) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                pending.remove(this);
                action.run();
            }
        };
        pending.add(runnable);
        handler.postDelayed(runnable, delay);
    }
}
