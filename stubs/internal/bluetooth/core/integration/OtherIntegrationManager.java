/*
 * Stand-in for the Dortano multicriteria SDK's manager of other integrated devices
 * (internal.bluetooth.core.integration, not in the repository). No device of this app is of that
 * kind (SNDevice.getSnBoothType), so every call is a no-op.
 */
package internal.bluetooth.core.integration;

import android.app.Application;

import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.List;

public class OtherIntegrationManager {
    private static OtherIntegrationManager instance;

    public static synchronized OtherIntegrationManager getInstance() {
        if (instance == null) {
            instance = new OtherIntegrationManager();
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

    public void release() {
    }

    public void setPaused(boolean paused) {
    }
}
