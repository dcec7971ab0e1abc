/*
 * Stand-in for FastBle (com.clj.fastble, not served by the Maven registry; it drives the phone's
 * Bluetooth radio). The members the app calls, working against the meters in range
 * (meters.SimulatedMeter) instead of the radio, with FastBle's behaviour: callbacks come on the main
 * thread; a scan reports each device in range and finishes after the scan rule's timeout (or when
 * cancelled, without onScanFinished); connect hands back the meter's GATT table, or fails when no
 * meter answers at that address; notify checks the service and characteristic on that table and,
 * once on, delivers the meter's notified packets; disconnectAllDevice reports each disconnection;
 * destroy drops every pending callback.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import meters.SimulatedMeter;

/**
 * Keeps one shared instance whose connections map, keyed by BleDevice.getKey, holds each connected
 * device's GATT table and callback. Notify looks the device up in that map, and notified packets
 * already posted are dropped once disconnectAllDevice or destroy empties it.
 */
public class BleManager {

    private static BleManager instance;

    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable scanFinish;
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    private static final class Connection {
        final BleDevice device;
        final BluetoothGatt gatt;
        final BleGattCallback callback;

        Connection(BleDevice device, BluetoothGatt gatt, BleGattCallback callback) {
            this.device = device;
            this.gatt = gatt;
            this.callback = callback;
        }
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        this.context = app;
    }

    /**
     * The flag is ignored in this stub, whereas FastBle's enableLog switches its log output on or
     * off.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    /** Reconnects: there is no radio to drop a link here, so the setting is only kept. */
    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    /**
     * The timeout is ignored here, whereas FastBle fails a connect that runs longer than it.
     */
    public BleManager setConnectOverTime(long millis) {
        return this;
    }

    /**
     * Ignored in this stub, whereas FastBle uses it to time out read, write and notify operations.
     */
    public BleManager setOperateTimeout(int millis) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        cancelScan();
        final List<SimulatedMeter> meters = SimulatedMeter.inRange();
        handler.post(() -> {
            callback.onScanStarted(true);
            for (SimulatedMeter meter : meters) {
                callback.onScanning(new BleDevice(meter.device));
            }
        });
        final List<BleDevice> found = new ArrayList<>();
        for (SimulatedMeter meter : meters) {
            found.add(new BleDevice(meter.device));
        }
        scanFinish = () -> {
            scanFinish = null;
            callback.onScanFinished(found);
        };
        handler.postDelayed(scanFinish, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanFinish != null) {
            handler.removeCallbacks(scanFinish);
            scanFinish = null;
        }
    }

    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        final SimulatedMeter meter = SimulatedMeter.at(bleDevice.getMac());
        handler.post(() -> {
            callback.onStartConnect();
            if (meter == null || meter.gatt() == null) {
                callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "no device answers at " + bleDevice.getMac()));
                return;
            }
            connections.put(bleDevice.getKey(), new Connection(bleDevice, meter.gatt(), callback));
            callback.onConnectSuccess(bleDevice, meter.gatt(), BluetoothGatt.GATT_SUCCESS);
        });
        return meter == null ? null : meter.gatt();
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getKey());
        return connection == null ? null : connection.gatt;
    }

    public void notify(final BleDevice bleDevice, final String uuidService, final String uuidNotify, final BleNotifyCallback callback) {
        handler.post(() -> {
            Connection connection = connections.get(bleDevice.getKey());
            BluetoothGattCharacteristic characteristic = connection == null ? null : find(connection.gatt, uuidService, uuidNotify);
            if (characteristic == null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
                return;
            }
            callback.onNotifySuccess();
            SimulatedMeter meter = SimulatedMeter.at(bleDevice.getMac());
            if (meter != null) {
                for (final byte[] packet : meter.notifications()) {
                    handler.post(() -> {
                        if (connections.containsKey(bleDevice.getKey())) {
                            callback.onCharacteristicChanged(packet);
                        }
                    });
                }
            }
        });
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, String uuidService, String uuidNotify) {
        BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
        if (service == null) {
            for (BluetoothGattService candidate : gatt.getServices()) {
                if (candidate.getUuid().toString().equalsIgnoreCase(uuidService)) {
                    service = candidate;
                }
            }
        }
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuidNotify));
    }

    public void disconnectAllDevice() {
        for (final Connection connection : new ArrayList<>(connections.values())) {
            handler.post(() -> connection.callback.onDisConnected(true, connection.device, connection.gatt, BluetoothGatt.GATT_SUCCESS));
        }
        connections.clear();
    }

    public void destroy() {
        cancelScan();
        connections.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
