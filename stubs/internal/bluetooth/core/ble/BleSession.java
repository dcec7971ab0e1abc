/*
 * Stand-in for the Dortano multicriteria SDK's BLE session (internal.bluetooth.core.ble, not in the
 * repository; it connects the phone's radio to the meters and decodes their frames with its device
 * drivers). Connects to the meters in range (meters.SimulatedMeter) instead, on the main thread:
 * a device with no meter at its address is reported disconnected (state 0); a meter found is
 * reported connected (state 2), its test started (STATE_START_TEST), and its reading handed over as
 * the SDK's bean (a glucose meter's reading as SnDataEaka). While paused, reports wait and follow
 * on resume. disconnect reports state 0 for each connected device.
 */
package internal.bluetooth.core.ble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import internal.bluetooth.core.SnCallBackManager;
import meters.SimulatedMeter;

public class BleSession {
    private static BleSession instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SNDevice> connected = new ArrayList<>();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean paused;
    private boolean autoReconnect;
    private long id;

    public static synchronized BleSession getInstance() {
        if (instance == null) {
            instance = new BleSession();
        }
        return instance;
    }

    public void init(Application application) {
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void connect(List<SNDevice> devices) {
        for (final SNDevice device : new ArrayList<>(devices)) {
            if (connected.contains(device)) {
                continue;
            }
            final SimulatedMeter meter = SimulatedMeter.at(device.getMac());
            if (meter == null) {
                report(() -> SnCallBackManager.getInstance().onDeviceStateChange(device, new BoothDeviceConnectState(BoothDeviceConnectState.DEVICE_STATE_DISCONNECTED)));
                continue;
            }
            connected.add(device);
            report(() -> {
                SnCallBackManager hub = SnCallBackManager.getInstance();
                hub.onDeviceStateChange(device, new BoothDeviceConnectState(BoothDeviceConnectState.DEVICE_STATE_CONNECTED));
                hub.onDetectionStateChange(device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                if (meter.glucose() != null) {
                    DeviceDetectionData data = new DeviceDetectionData();
                    SnDataEaka glucose = new SnDataEaka();
                    glucose.setGlucose(meter.glucose());
                    data.setSnDataEaka(glucose);
                    hub.onDataComing(device, data);
                }
            });
        }
    }

    public void disconnect(List<SNDevice> devices) {
        for (final SNDevice device : new ArrayList<>(devices)) {
            if (connected.remove(device)) {
                report(() -> SnCallBackManager.getInstance().onDeviceStateChange(device, new BoothDeviceConnectState(BoothDeviceConnectState.DEVICE_STATE_DISCONNECTED)));
            }
        }
    }

    /** Commands, firmware, clock and history: the simulated meters take none of these. */
    public void sendCommand(SNDevice device, Object cmd) {
    }

    public void readVersion(SNDevice device) {
    }

    public void upgrade(SNDevice device, File file) {
    }

    public void cancelUpgrade(SNDevice device) {
    }

    public void setTime(SNDevice device, long time) {
    }

    public void clearHistory(SNDevice device) {
    }

    public void clearHistory(SNDevice device, String lang) {
    }

    public void loadHistory(SNDevice device, boolean reset) {
    }

    public void loadHistory(SNDevice device, String lang) {
    }

    public void release() {
        connected.clear();
        waiting.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            for (Runnable report : new ArrayList<>(waiting)) {
                handler.post(report);
            }
            waiting.clear();
        }
    }

    private void report(Runnable report) {
        handler.post(() -> {
            if (paused) {
                waiting.add(report);
            } else {
                report.run();
            }
        });
    }
}
