/*
 * Stand-in for the Dortano multicriteria SDK's reconnect watcher (internal.bluetooth.core.ble, not
 * in the repository): reconnects dropped BLE devices. The simulated meters never drop a link, so it
 * only keeps its session and state.
 */
package internal.bluetooth.core.ble;

public class BleReconnectManager {
    private static BleReconnectManager instance;

    private BleSession session;
    private boolean running;
    private boolean paused;

    public static synchronized BleReconnectManager getInstance() {
        if (instance == null) {
            instance = new BleReconnectManager();
        }
        return instance;
    }

    public void setSession(BleSession session) {
        this.session = session;
    }

    public void start() {
        running = true;
    }

    public void release() {
        running = false;
        session = null;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
