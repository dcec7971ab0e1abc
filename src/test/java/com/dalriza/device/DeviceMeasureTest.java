/*
 * Runs measurements end to end from the device hub. A test first places a simulated meter, then
 * taps a hub tile, opens the measuring screen the tile starts and chooses the picker's first row;
 * the result screen and the reading saved on the server are then checked. The helpers idle the
 * main looper after each click, so posted work such as starting a screen or showing a toast has
 * run before the next assertion. The glucose case checks that the tile is refused while the
 * application's SDK flag is false.
 */
package com.dalriza.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.device.activity.DeviceAlicnBloodInspectActivity;
import com.dalriza.device.activity.DeviceBloodInspectionResultActivity;
import com.dalriza.device.activity.DeviceMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import meters.SimulatedMeter;

/**
 * Measuring through the hub: a blood pressure meter over FastBle, a glucose meter over the
 * Dortano SDK; the result screen and the saved reading.
 */
public class DeviceMeasureTest extends DeviceTestCase {

    /** A BK blood pressure meter: service fff0, notify characteristic fff1, one result packet. */
    private static SimulatedMeter bkMeter(byte[] packet) {
        // This Bluetooth name is what the saved reading's name field later holds.
        BluetoothDevice device = device("BK-BP-01", "A4:C1:38:00:00:01");
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device);
        // Registering the fff0 service and running discovery before the meter hands the GATT out
        // lets the app find the fff1 characteristic to subscribe to.
        shadowOf(gatt).addDiscoverableService(service);
        gatt.discoverServices();
        return new SimulatedMeter(device).gatt(gatt).notifies(packet);
    }

    /** Opens the hub by its route and taps the tile with this title. */
    private DeviceMainActivity tapHubTile(String title) throws Exception {
        ARouter.getInstance().build("/device/Device").navigation();
        DeviceMainActivity hub = open(nextStarted());
        // The tile is found by its title text on a fully laid-out hub, and the title's parent must
        // be the row that holds that tile's inspect button.
        View tile = (View) withText(laidOut(hub.getWindow().getDecorView()), title).getParent();
        tile.findViewById(R.id.device_tv_inspect).performClick();
        // Idling runs the click's posted work, such as starting the next screen or showing a
        // toast, before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** Picks the first meter in the picker dialog. */
    private static void pickFirstMeter() {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Laying the list out first creates its rows as children, so row 0 exists to be clicked.
        RecyclerView rows = (RecyclerView) laidOut(picker.findViewById(R.id.base_dialog_rlv_choice));
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bkMeterPacketGivesTheResultAndTheSavedReading() throws Exception {
        // systolic 0x7a = 122 at byte 6, diastolic 0x4f = 79 at byte 8, heart rate 0x44 = 68 at byte 9
        SimulatedMeter.place(bkMeter(new byte[]{(byte) 0xfd, (byte) 0xfd, (byte) 0xfc, 0x00, 0x00, 0x00,
                0x7a, 0x00, 0x4f, 0x44, 0x00, 0x00, 0x00, 0x0d, 0x0a}));

        tapHubTile("血压监测");
        // The blood pressure tile must start the blood pressure measuring activity, checked by
        // class name before it is opened.
        Intent measure = nextStarted();
        assertEquals(DeviceAlicnBloodInspectActivity.class.getName(), measure.getComponent().getClassName());
        DeviceAlicnBloodInspectActivity bp = open(measure);
        assertEquals("蓝牙已开启", text(bp, R.id.device_tv_bluetoothStatus));
        pickFirstMeter();

        // Once the meter's packet arrives, the measuring screen starts the result screen and
        // finishes itself.
        DeviceBloodInspectionResultActivity result = open(nextStarted());
        assertTrue(bp.isFinishing());
        assertEquals("已完成血压监测", text(result, R.id.device_tv_inspectResultHit));
        assertEquals("122", text(result, R.id.device_tv_adjusabletValue));
        assertEquals("79", text(result, R.id.device_tv_diastolicBloodValue));
        assertEquals("68", text(result, R.id.device_tv_heartValue));

        // The server is seeded with one blood pressure record, so a count of 2 means this reading
        // was saved, at index 1.
        waitFor(() -> server.collection("bloodPressures").size() == 2);
        JsonObject saved = server.collection("bloodPressures").get(1);
        assertEquals(122, saved.get("shrinkHighPressure").getAsInt());
        assertEquals(79, saved.get("diastoleLowPressure").getAsInt());
        assertEquals("BK-BP-01", saved.get("name").getAsString());
        assertEquals("DETECTION", saved.get("equipmentResourceType").getAsString());
        // p1001 is the patient the base class logs in.
        assertEquals("p1001", saved.get("patientUserId").getAsString());
    }

    @Test
    public void glucoseTileIsRefusedWhileTheSdkIsNotAuthenticated() throws Exception {
        // the SDK's authentication at start has no vendor server here: it refuses, and so does the tile
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is read after idling, so the SDK's start-up authentication has already
        // answered.
        assertFalse(BaseApplication.getInstance().isAuthDortano);
        tapHubTile("血糖监测");
        assertEquals("授权失败,请联系工作人员", ShadowToast.getTextOfLatestToast());
        // A refused tile starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

}
