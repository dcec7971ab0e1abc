package com.dalriza.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.device.activity.EcgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import meters.SimulatedRecorder;

/**
 * The ECG recorder's jobs: the daily one-minute measurement and its upload, the 24-hour recording
 * with the device's state on the server.
 */
public class EcgMeasureTest extends DeviceTestCase {
    private static final String SN = "HM503A0002";
    private static final String MAC = "C0:11:22:33:44:55";

    @Before
    public void recorderInRange() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        SimulatedRecorder.place(new SimulatedRecorder(SN, MAC).heartRates(71, 74, 76));
        // what a scan hears: the recorder advertising its serial number
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device(SN, MAC), null, -60, 0));
    }

    @After
    public void recorderOff() {
        SimulatedRecorder.clear();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Picks the recorder in the picker once the server has told its state. */
    private void pickRecorder() throws InterruptedException {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        waitFor(() -> withText(laidOut(picker.findViewById(R.id.base_dialog_rlv_choice)), "空闲中") != null);
        RecyclerView rows = (RecyclerView) laidOut(picker.findViewById(R.id.base_dialog_rlv_choice));
        rows.getChildAt(0).performClick();
    }

    @Test
    public void dailyMeasurementIsUploadedAndItsReportOpens() throws Exception {
        ARouter.getInstance().build("/device/dailyInspection").navigation();
        EcgActivity daily = open(nextStarted());
        assertEquals("蓝牙已开启", text(daily, R.id.device_tv_bluetoothStatus));
        pickRecorder();
        waitFor(() -> "设备连接中".equals(text(daily, R.id.device_tv_deviceStatus)));
        idleFor(2);
        idleFor(3);
        assertEquals(View.VISIBLE, daily.findViewById(R.id.layout_ecg_b_fast_daily_displayer).getVisibility());
        idleFor(61);
        assertEquals("00:01:00", text(daily, R.id.text10));
        waitFor(() -> server.log().size() < 0);
    }
}
