/*
 * Opens the scan screen through its ARouter route and has SimulatedCamera show it a bitmap of a QR
 * code drawn by zxing's QRCodeWriter, so the screen's decoding runs on real QR pixels. The frame
 * is set before the activity is built and cleared after each test, because
 * SimulatedCamera.setFrame is static and shared across tests. The tests check what the screen does
 * with the decoded text, a web page for a link or a toast for other text, and what happens when
 * camera permission is refused.
 */
package com.dalriza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.home.activity.CaptureScanActivity;
import com.dalriza.home.activity.HomeSearchActivity;
import com.dalriza.test.AppTestCase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hb.web.activity.WebActivity;
import com.king.zxing.SimulatedCamera;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The scan page at "/home/Scan": the simulated camera sees a QR code, which the real zxing core
 * decodes.
 */
public class ScanTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearCamera() {
        // Clears the static frame so a later test never sees this test's code.
        SimulatedCamera.setFrame(null);
    }

    private static Bitmap qr(String text) throws WriterException {
        // Encodes the text as a 240x240 module matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Pixels are stored row by row, so module (x=3, y=1) lands at index 1 * 240 + 3 =
                // 243. Set modules become opaque black and the rest opaque white.
                pixels[y * 240 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
    }

    /** Opens the scan page through its route, as the app would, and lets its camera see text. */
    private CaptureScanActivity scan(String text) throws Exception {
        // Navigating without a context records the start on the application, which is read back as
        // an intent on the next line.
        ARouter.getInstance().build("/home/Scan").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureScanActivity.class.getName(), intent.getComponent().getClassName());
        // The frame is set before setup, so the camera has it as soon as it starts.
        SimulatedCamera.setFrame(qr(text));
        return Robolectric.buildActivity(CaptureScanActivity.class, intent).setup().get();
    }

    @Test
    public void aScannedLinkOpensTheWebPageAndOtherTextIsToasted() throws Exception {
        // With the permission already granted, the screen can start the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        CaptureScanActivity linkScan = scan("https://health.example/device/bp-01");
        Intent[] next = new Intent[1];
        // Same pattern as the helper in HomeTabTest: the array carries the consumed intent out of
        // the lambda.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("https://health.example/device/bp-01", next[0].getStringExtra("url"));
        assertTrue(linkScan.isFinishing());

        // Text that is not a link is decoded the same way but opens nothing.
        CaptureScanActivity textScan = scan("BP-2024-0001");
        waitFor(textScan::isFinishing);
        assertEquals("扫描结果:BP-2024-0001", ShadowToast.getTextOfLatestToast());
        // Plain text leads only to the toast; no activity start is recorded.
        assertNull(shadowOf(app).getNextStartedActivity());

        // the search page is at its route too
        ARouter.getInstance().build("/home/Search").navigation();
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTheCameraClosesTheScanPage() throws Exception {
        // Permission is not granted in this test, so building the screen makes it ask for CAMERA,
        // which the next line checks.
        CaptureScanActivity scan = scan("https://health.example/never");
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers a denial for the camera request straight to the activity.
        scan.onRequestPermissionsResult(134, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(scan.isFinishing());
        // the camera never started: the link in front of it opened nothing
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The only start recorded is the permission request intent that Robolectric logs for
        // requestPermissions, and nothing follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
