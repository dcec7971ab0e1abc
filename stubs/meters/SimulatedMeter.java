/*
 * Stand-in for the measuring devices themselves (Bluetooth blood pressure and glucose meters:
 * hardware, not here). A run or a test places meters in range; the Bluetooth libraries' stand-ins
 * (FastBle in com.clj.fastble, the Dortano SDK's Bluetooth layer in internal.bluetooth.core) find
 * them when the app scans, and deliver what each meter sends the way the app receives it:
 *
 * - every meter is seen by a scan (name and address of its BluetoothDevice);
 * - a GATT meter (FastBle) shows its GATT table (gatt(...), the services and characteristics a
 *   client discovers) and, once a client enables notifications on one of its characteristics,
 *   notifies the packets given with notifies(...), in order;
 * - a glucose meter read through the Dortano SDK gives its reading (glucose(...), mmol/L), which
 *   the SDK hands to the app in its own bean.
 *
 * The Android objects (BluetoothDevice with its name, BluetoothGatt with its services) are made by
 * the host that runs the app (Robolectric), which alone can give a remote device a name.
 */
package meters;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SimulatedMeter {

    private static final List<SimulatedMeter> IN_RANGE = new ArrayList<>();

    public final BluetoothDevice device;
    private BluetoothGatt gatt;
    private final List<byte[]> notifications = new ArrayList<>();
    private Float glucose;

    public SimulatedMeter(BluetoothDevice device) {
        this.device = device;
    }

    /** Its GATT table as a connected client sees it. */
    public SimulatedMeter gatt(BluetoothGatt gatt) {
        this.gatt = gatt;
        return this;
    }

    /** A packet it notifies once notifications are on (bytes as sent over the air). */
    public SimulatedMeter notifies(byte[] packet) {
        notifications.add(packet.clone());
        return this;
    }

    /** The glucose reading it takes, in mmol/L. */
    public SimulatedMeter glucose(float mmolPerLitre) {
        this.glucose = mmolPerLitre;
        return this;
    }

    public String name() {
        return device.getName();
    }

    public String address() {
        return device.getAddress();
    }

    public BluetoothGatt gatt() {
        return gatt;
    }

    public List<byte[]> notifications() {
        List<byte[]> copy = new ArrayList<>();
        for (byte[] packet : notifications) {
            copy.add(packet.clone());
        }
        return copy;
    }

    /** The reading, or null when this meter takes none (e.g. a blood pressure meter). */
    public Float glucose() {
        return glucose;
    }

    // ---- the air ----

    /** Switches the meter on near the phone. */
    public static synchronized void place(SimulatedMeter meter) {
        IN_RANGE.add(meter);
    }

    /** Switches every meter off. */
    public static synchronized void clear() {
        IN_RANGE.clear();
    }

    public static synchronized List<SimulatedMeter> inRange() {
        return Collections.unmodifiableList(new ArrayList<>(IN_RANGE));
    }

    /** The meter in range with this address, or null. */
    public static synchronized SimulatedMeter at(String address) {
        for (SimulatedMeter meter : IN_RANGE) {
            if (meter.address().equalsIgnoreCase(address)) {
                return meter;
            }
        }
        return null;
    }
}
