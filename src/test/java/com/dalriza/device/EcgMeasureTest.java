/*
 * Runs the ECG recorder's flows against a simulated recorder and a scan result advertising it;
 * both are set up before each test and cleared after it. connectDaily drives the daily screen from
 * its route to one second before the end of its minute, advancing the main looper's clock with
 * idleFor. pickRecorder waits until the picker shows the server's state for the recorder before
 * choosing it. The 24-hour test follows the recorder's state record on the server from creation
 * through COLLECT and EXPORT to its removal after upload, then checks that a daily measurement can
 * start again.
 */
package com.dalriza.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.dalriza.base.bean.DevBean;
import com.dalriza.base.utils.SpeakServiceUtil;
import com.dalriza.device.activity.Ecg24Activity;
import com.dalriza.device.activity.EcgActivity;
import com.dalriza.device.activity.EcgDetailActivity;
import com.dalriza.device.utils.DevBeanUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import meters.SimulatedRecorder;

/**
 * The ECG recorder's jobs: the daily one-minute measurement and its upload, the 24-hour recording
 * with the device's state on the server.
 */
public class EcgMeasureTest extends DeviceTestCase {
    /**
     * The serial number is also the recorder's advertised name and the deviceSn the server stores.
     */
    private static final String SN = "HM503A0002";
    private static final String MAC = "C0:11:22:33:44:55";

    @Before
    public void recorderInRange() {
        // The newer scan and connect permissions are added to those the base class grants.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // the host plays any sound the app asks for (the finish tone)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // Heart rates 71, 74 and 76 are what the uploads carry; the daily report then shows their
        // average, 74, and their fastest, 76.
        SimulatedRecorder.place(new SimulatedRecorder(SN, MAC).heartRates(71, 74, 76));
        // what a scan hears: the recorder advertising its serial number
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device(SN, MAC), null, -60, 0));
    }

    @After
    public void recorderOff() {
        // Clearing the recorder here keeps it out of the next test, alongside the meters the base
        // class clears.
        SimulatedRecorder.clear();
    }

    private static void idleFor(int seconds) {
        // Moves the main looper's clock forward and runs every task due in that span, so timers of
        // seconds or minutes pass at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Picks the recorder in the picker once the server has told its state. */
    private void pickRecorder() throws InterruptedException {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The status text appears only after the server has answered for this recorder; picking
        // earlier would choose a row with no state.
        waitFor(() -> withText(laidOut(picker.findViewById(R.id.base_dialog_rlv_choice)), "空闲中") != null);
        RecyclerView rows = (RecyclerView) laidOut(picker.findViewById(R.id.base_dialog_rlv_choice));
        // The recorder placed for this test is the only row.
        rows.getChildAt(0).performClick();
    }

    /** Opens the daily ECG by its route, connects to the recorder and measures up to its last second. */
    private EcgActivity connectDaily() throws Exception {
        ARouter.getInstance().build("/device/dailyInspection").navigation();
        EcgActivity daily = open(nextStarted());
        assertEquals("蓝牙已开启", text(daily, R.id.device_tv_bluetoothStatus));
        pickRecorder();
        // This label shows while the connection is being set up.
        waitFor(() -> "请稍候".equals(text(daily, R.id.device_tv_ecgReTry)));
        // After these five seconds the live ECG display must be showing.
        idleFor(2 + 3);
        assertEquals(View.VISIBLE, daily.findViewById(R.id.layout_ecg_b_fast_daily_displayer).getVisibility());
        // These 59 seconds stop short of the full minute, so each caller runs the last seconds
        // itself, after any setup such as stopping the server.
        idleFor(59);
        return daily;
    }

    @Test
    public void dailyMeasurementIsUploadedAndItsReportOpens() throws Exception {
        EcgActivity daily = connectDaily();
        // Two more seconds end the minute, and the elapsed timer then reads 00:01:00.
        idleFor(2);
        assertEquals("00:01:00", text(daily, R.id.text10));

        // policy → the object store → the report number → the report page
        Intent detail = nextStarted();
        // The report page is started only after the upload and the report-number request succeed.
        assertEquals(EcgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(daily.isFinishing());
        JsonObject report = server.find("ecgReports", "deviceSn", SN);
        assertEquals(report.get("reportNo").getAsString(), detail.getStringExtra("reportno"));
        assertEquals(SN, report.get("deviceSn").getAsString());
        // length is in seconds, so one minute is 60.
        assertEquals(60, report.get("length").getAsInt());
        assertEquals("[71,74,76]", report.get("heartRates").toString());
        // filePath is the object store url, a slash, then the key, so the key starts one character
        // after the url.
        String key = report.get("filePath").getAsString().substring(server.objectStoreUrl().length() + 1);
        // The file holds 60 seconds of samples at SAMPLE_RATE per second and 2 bytes each.
        assertEquals(60 * SimulatedRecorder.SAMPLE_RATE * 2, server.object(key).length);

        // once analysed, the report shows the recorded heart rates: average 74, fastest 76
        report.addProperty("readyAt", 0);
        // readyAt 0 marks the report as already analysed, so the page shows it on its first
        // request.
        EcgDetailActivity page = open(detail);
        // 74 is the average of 71, 74 and 76.
        waitFor(() -> withText(laidOut(page.findViewById(R.id.device_rlv_swipe)), "74bpm") != null);
        assertNotNull(withText(laidOut(page.findViewById(R.id.device_rlv_swipe)), "76bpm"));
    }

    @Test
    public void failedUploadShowsTheRetry() throws Exception {
        EcgActivity daily = connectDaily();
        // Stopping the server before the last two seconds makes the upload fail.
        server.stop();
        idleFor(2);
        waitFor(() -> "服务器开小差".equals(text(daily, R.id.device_tv_parseHit)));
        assertEquals("服务器开小差", text(daily, R.id.device_tv_parseHit));
        assertEquals(View.VISIBLE, daily.findViewById(R.id.reTry).getVisibility());
        // The screen stays open so the user can retry.
        assertFalse(daily.isFinishing());
    }

    @Test
    public void hourRecordingMovesTheDeviceFromIdleToCollectToExportAndItsUploadFreesIt() throws Exception {
        ARouter.getInstance().build("/device/hourInspection").navigation();
        Ecg24Activity hour = open(nextStarted());
        pickRecorder();
        waitFor(() -> "请稍候".equals(text(hour, R.id.device_tv_ecgReTry)));
        // The server holds no state record before recording starts.
        assertNull(server.find("equipmentStates", "deviceSn", SN));
        idleFor(2);
        // The state record is created once recording begins.
        waitFor(() -> server.find("equipmentStates", "deviceSn", SN) != null);
        JsonObject state = server.find("equipmentStates", "deviceSn", SN);
        assertEquals("COLLECT", state.get("deviceStatus").getAsString());
        assertEquals("p1001", state.get("patientUserId").getAsString());
        waitFor(() -> hour.findViewById(R.id.layout_clm_b_dlq_sleep).getVisibility() == View.VISIBLE);

        // stopping is allowed after three minutes
        idleFor(181);
        // After 181 seconds the three-minute minimum has passed, so stopping is accepted and asks
        // for confirmation.
        hour.findViewById(R.id.device_tv_stop).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        assertNotNull(withText(stop.getWindow().getDecorView(), "确定停止采集上传数据吗?"));
        stop.findViewById(R.id.base_dialog_tv_CommonConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // state is the record object the server keeps, so the status change shows in it without a
        // fresh lookup.
        waitFor(() -> "EXPORT".equals(state.get("deviceStatus").getAsString()));
        assertEquals("EXPORT", state.get("deviceStatus").getAsString());

        // the recorder's memory is exported (once the app has the answer) and uploaded
        waitFor(() -> hour.findViewById(R.id.layout_ecg_across_dlq_upload).getVisibility() == View.VISIBLE);
        // Four more seconds let the export run through to the upload.
        idleFor(4);
        waitFor(() -> server.find("ecgReports", "deviceSn", SN) != null);
        waitFor(() -> hour.findViewById(R.id.device_cv_fun_analysis).getVisibility() == View.VISIBLE);
        JsonObject report = server.find("ecgReports", "deviceSn", SN);
        assertFalse(report.get("isDaily").getAsBoolean());
        // At least 181 seconds were recorded before stopping, so length is 180 or more.
        assertTrue(report.get("length").getAsInt() >= 180);
        assertEquals(View.VISIBLE, hour.findViewById(R.id.device_cv_fun_analysis).getVisibility());

        // the upload ends the session: the recorder is idle again and a daily measurement starts
        assertNull(server.find("equipmentStates", "deviceSn", SN));
        // The 24-hour screen is closed before the daily one opens.
        hour.finish();
        // the finish tone loops until stopped; Robolectric's player would spin on it
        SpeakServiceUtil.getInstance().stop();
        // A new daily measurement running to its end shows the recorder is free again.
        EcgActivity daily = connectDaily();
        assertFalse(daily.isFinishing());
    }

    @Test
    public void bluetoothOffAsksToSwitchItOn() throws Exception {
        // With Bluetooth off, the daily screen asks to switch it on instead of scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ARouter.getInstance().build("/device/dailyInspection").navigation();
        EcgActivity daily = open(nextStarted());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(withText(ask.getWindow().getDecorView(), "监测需要开启蓝牙"));

        // switched on, the retry starts the search and finds the recorder
        ask.findViewById(R.id.base_dialog_tv_CommonConfirm).performClick();
        // Bluetooth is switched on only after the dialog is confirmed, and the retry then starts
        // the search.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        daily.findViewById(R.id.device_tv_ecgReTry).performClick();
        assertEquals("搜索设备中", text(daily, R.id.device_tv_deviceStatus));
        // Idling lets the scan deliver its result before the picker is checked.
        shadowOf(Looper.getMainLooper()).idle();
        pickRecorder();
    }

    @Test
    public void pickerKeepsDevicesInEveryState() {
        List<DevBean> devices = new ArrayList<>();
        // Every status is included, the empty one too, and sortEcgState must keep all five when
        // given false.
        for (String status : new String[]{"COLLECT", "UPGRADE", "IDLE", "", "EXPORT"}) {
            DevBean device = new DevBean();
            device.setDeviceStatus(status);
            devices.add(device);
        }
        assertEquals(5, DevBeanUtil.sortEcgState(devices, false).size());
    }
}
