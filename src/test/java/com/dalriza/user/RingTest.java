/*
 * Checks the ring page against the server's bells collection, adding one bell whose timeLength is
 * empty so that the row must still be listed. A bell whose file already exists at
 * AppUtils.bellMusicPath is chosen on tap and kept in MMKV under user_music_bell_name. A bell
 * without a file first makes the page ask for storage permission. The test grants it in the shadow
 * application and delivers the result to the activity by hand, then waits for the download and the
 * choice to switch. Finally it checks that both rows' labels changed.
 */
package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.user.activity.UserRingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * 铃声选择: the bells (one with no length given), choosing one already on the device, and one that is downloaded first.
 */
public class RingTest extends UserPageCase {
    /**
     * The pair granted and passed back to the page; the first is expected to be the first
     * permission requested.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void aBellIsChosenAndAMissingOneDownloadedAfterThePermission() throws Exception {
        JsonObject noLength = new JsonObject();
        noLength.addProperty("id", "b4");
        noLength.addProperty("name", "无时长");
        noLength.addProperty("createTime", "2023-03-04 10:00:00");
        noLength.addProperty("timeLength", "");
        server.collection("bells").add(noLength);
        UserRingActivity page = open("/user/ring", UserRingActivity.class).get();
        RecyclerView bells = page.findViewById(R.id.user_rlv_swipe);
        // Waiting for a seeded bell lets the list load before the other rows are looked up.
        waitFor(() -> row(bells, "溪流") != null);
        assertNotNull(row(bells, "1:02"));
        assertNotNull(row(bells, "无时长"));

        // 清晨 is on the device already: chosen at once
        File morning = new File(AppUtils.bellMusicPath("b1"));
        morning.getParentFile().mkdirs();
        // An empty file at the bell's path is enough for it to count as present; createNewFile
        // returns false if the file already exists, which fails this assertion.
        assertTrue(morning.createNewFile());
        row(bells, "清晨").findViewById(R.id.user_tv_using).performClick();
        assertEquals("铃声设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("b1", MmkvHelper.getInstance().getMmkv().getString("user_music_bell_name", ""));

        // 溪流 is not: the storage permission is asked for, then the tapped bell is downloaded
        row(bells, "溪流").findViewById(R.id.user_tv_using).performClick();
        // Robolectric only records the request; nothing answers it until the test does.
        assertEquals(STORAGE[0], shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(AppUtils.isBellExist("b2"));
        shadowOf(app).grantPermissions(STORAGE);
        // Robolectric does not call onRequestPermissionsResult itself, so it is called here after
        // granting both permissions.
        page.onRequestPermissionsResult(291, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "b2".equals(MmkvHelper.getInstance().getMmkv().getString("user_music_bell_name", "")));
        assertEquals("b2", MmkvHelper.getInstance().getMmkv().getString("user_music_bell_name", ""));
        // The downloaded file is checked by its size in 417-byte units against a count fixed in
        // the test, not just by its existence.
        assertEquals(62 * 44100 / 1152 + 1, new File(AppUtils.bellMusicPath("b2")).length() / 417);
        waitFor(() -> "已使用".contentEquals(((TextView) row(bells, "溪流").findViewById(R.id.user_tv_using)).getText()));
        // Choosing 溪流 turns 清晨 back to the plain label, so only one row shows as in use.
        assertEquals("使用", ((TextView) row(bells, "清晨").findViewById(R.id.user_tv_using)).getText().toString());
    }
}
