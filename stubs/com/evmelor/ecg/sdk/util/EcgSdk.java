/*
 * Stand-in for the ECG recorder SDK's entry point (com.evmelor.ecg.sdk.util.EcgSdk, a Kotlin class
 * reached as EcgSdk.Companion.getInstance(); not served by the Maven registry): it keeps the
 * application, the folder its recordings go to (initRoot), and the recorder chosen (initDev: its
 * address and serial number), which the managers in com.evmelor.ecg.sdk.ble connect to
 * (meters.SimulatedRecorder). A recording is saved as one 16-bit little-endian sample (microvolts)
 * after another, SimulatedRecorder.SAMPLE_RATE a second.
 */
package com.evmelor.ecg.sdk.util;

import android.content.Context;

import com.evmelor.ecg.sdk.bean.EcgBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import meters.SimulatedRecorder;

public final class EcgSdk {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private EcgSdk instance;

        public synchronized EcgSdk getInstance() {
            if (instance == null) {
                instance = new EcgSdk();
            }
            return instance;
        }
    }

    /** The Bluetooth client: drops the link to a recorder. */
    public static final class Client {
        private String connected;

        public void disconnect(String mac) {
            if (mac != null && mac.equals(connected)) {
                connected = null;
            }
        }
    }

    private Context context;
    private File root;
    private String mac = "";
    private String sn = "";
    private final Client client = new Client();

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initRoot(File root) {
        this.root = root;
    }

    public void initDev(String mac, String sn) {
        this.mac = mac == null ? "" : mac;
        this.sn = sn == null ? "" : sn;
        client.connected = this.mac;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public Client getClient() {
        return client;
    }

    /** Forgets the recordings: their files, and the chosen recorder's memory. */
    public void clearData() {
        File[] files = root == null ? null : root.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        SimulatedRecorder recorder = SimulatedRecorder.at(mac);
        if (recorder != null) {
            recorder.clearMemory();
        }
    }

    /** Saves seconds of the recorder's trace, taken at takeTime, as a file; null when it can't. */
    public EcgBean save(SimulatedRecorder recorder, int seconds, long takeTime) {
        File dir = root != null ? root : context.getFilesDir();
        File file = new File(dir, sn + "_" + takeTime + ".ecg");
        float[] trace = recorder.trace(0, seconds * SimulatedRecorder.SAMPLE_RATE);
        byte[] bytes = new byte[trace.length * 2];
        for (int i = 0; i < trace.length; i++) {
            int microvolts = Math.round(trace[i] * 1000);
            bytes[2 * i] = (byte) microvolts;
            bytes[2 * i + 1] = (byte) (microvolts >> 8);
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return null;
        }
        StringBuilder rates = new StringBuilder();
        for (int rate : recorder.heartRates()) {
            rates.append(rates.length() == 0 ? "" : ",").append(rate);
        }
        return new EcgBean(file.getAbsolutePath(), seconds, takeTime, rates.toString());
    }
}
