/*
 * Stand-in for the Dortano multicriteria SDK's classic Bluetooth manager
 * (internal.bluetooth.core.classic, not in the repository). The meters this app uses are all
 * Bluetooth low energy devices (SNDevice.getSnBoothType), so no device ever reaches it: every call
 * is a no-op.
 */
package internal.bluetooth.core.classic;

import android.app.Application;

import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.List;

public class ClassicBluetoothManager {
    private static ClassicBluetoothManager instance;

    public static synchronized ClassicBluetoothManager getInstance() {
        if (instance == null) {
            instance = new ClassicBluetoothManager();
        }
        return instance;
    }

    public void init(Application application) {
    }

    public void connect(List<SNDevice> devices) {
    }

    public void disconnect(List<SNDevice> devices) {
    }

    public void sendCommand(SNDevice device, Object cmd) {
    }

    public void setTime(SNDevice device, long time) {
    }

    public void clearHistory(SNDevice device) {
    }

    public void clearHistory(SNDevice device, String lang) {
    }

    public void loadHistory(SNDevice device) {
    }

    public void loadHistory(SNDevice device, String lang) {
    }

    public void release() {
    }

    public void setPaused(boolean paused) {
    }
}
