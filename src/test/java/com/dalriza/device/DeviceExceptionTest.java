/*
 * Drives the troubleshooting screen from its route and checks unbinding against the server's
 * equipment-state records. A hand-typed SN that differs from the bound one is refused with a toast
 * and leaves the single record in place. The auto-fill button copies the bound SN, so the next
 * unbind removes the record and hides the unbind panel.
 */
package com.dalriza.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.view.DelEditView;
import com.dalriza.device.activity.DeviceExceptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Troubleshooting: the bound device, and unbinding it by its SN.
 */
public class DeviceExceptionTest extends DeviceTestCase {

    @Test
    public void unbindNeedsTheBoundDevicesSn() throws Exception {
        ARouter.getInstance().build("/device/deviceException").navigation();
        DeviceExceptionActivity screen = open(nextStarted());
        // The unbind panel shows only after the bound device has loaded, so the SN label is read
        // after this wait.
        waitFor(() -> screen.findViewById(R.id.device_ll_unbind).getVisibility() == View.VISIBLE);
        assertTrue(text(screen, R.id.device_tv_bindSn).endsWith("HM503A0001"));

        DelEditView sn = screen.findViewById(R.id.del_inputDeviceSn);
        sn.editText.setText("HM503A0009");
        screen.findViewById(R.id.device_tv_unbind).performClick();
        assertEquals("设备SN错误", ShadowToast.getTextOfLatestToast());
        // The refused unbind never reaches the server, so the seeded record is still the only one.
        assertEquals(1, server.collection("equipmentStates").size());

        screen.findViewById(R.id.device_tv_autoFilter).performClick();
        assertEquals("HM503A0001", sn.editText.getText().toString());
        screen.findViewById(R.id.device_tv_unbind).performClick();
        // Unbinding is asynchronous; waiting for the success toast keeps the server and visibility
        // checks below from racing it.
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.collection("equipmentStates").isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.device_ll_unbind).getVisibility());
    }
}
