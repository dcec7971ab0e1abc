/*
 * Exercises the relatives list and its add form. The first test waits for the seeded relative,
 * then adds one through the form: name, phone, and a relationship chosen from a dialog list. It
 * checks the server stored the relationship's code, comes back to the list so it reloads, then
 * deletes the new row and checks it is gone from both the list and the server. The second test
 * checks the form's two refusals and that nothing reaches the server.
 */
package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.user.activity.UserAddKinsfolkActivity;
import com.dalriza.user.activity.UserKinsfolkActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的亲属: the list, adding one (name, phone, relationship) and deleting one.
 */
public class RelativesTest extends UserPageCase {

    @Test
    public void aRelativeAddedIsListedAndCanBeDeleted() throws InterruptedException {
        ActivityController<UserKinsfolkActivity> listPage = open("/user/relative", UserKinsfolkActivity.class);
        RecyclerView list = listPage.get().findViewById(R.id.user_relative_rlv_swipe);
        // Waiting on the seeded name lets the list's first request finish before its relationship
        // label is checked.
        waitFor(() -> row(list, "张明") != null);
        assertNotNull(row(list, "家人"));

        listPage.get().findViewById(R.id.user_btn_addRelative).performClick();
        UserAddKinsfolkActivity add = nextActivity(UserAddKinsfolkActivity.class);
        RecyclerView form = add.findViewById(R.id.user_rlv_swipe);
        fill(form, "姓名", "李华");
        fill(form, "电话", "13600000002");
        row(form, "身份").performClick();
        // The relationship picker is the latest dialog's choice list; the 朋友 shown here is stored
        // as FRIENDS.
        row(ShadowDialog.getLatestDialog().findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice), "朋友").performClick();
        add.findViewById(R.id.user_btn_add).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("FRIENDS", server.find("relatives", "name", "李华").get("relationship").getAsString());

        // comeBack drives pause, stop, restart, start and resume, which is how the list is brought
        // back after the add screen closes.
        comeBack(listPage);
        waitFor(() -> row(list, "李华") != null);
        assertNotNull(row(list, "13600000002"));
        assertNotNull(row(list, "朋友"));
        // Delete is tapped inside the row itself, and no confirm dialog is answered before the row
        // disappears.
        row(list, "李华").findViewById(R.id.rl_delete).performClick();
        waitFor(() -> row(list, "李华") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("relatives", "name", "李华"));
    }

    @Test
    public void aRelativeWithoutPhoneIsRefusedAndAClearedNameCountsAsEmpty() throws InterruptedException {
        UserAddKinsfolkActivity add = open("/user/addRelative", UserAddKinsfolkActivity.class).get();
        RecyclerView form = add.findViewById(R.id.user_rlv_swipe);
        fill(form, "姓名", "李华");
        add.findViewById(R.id.user_btn_add).performClick();
        assertEquals("请输入亲属电话", ShadowToast.getTextOfLatestToast());

        // The name field is cleared after being typed, so the empty text must count as missing
        // rather than the earlier value.
        fill(form, "姓名", "");
        fill(form, "电话", "13600000002");
        add.findViewById(R.id.user_btn_add).performClick();
        assertEquals("请输入亲属姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Only the one seeded relative is there; neither refused submit reached the server.
        assertEquals(1, server.collection("relatives").size());
    }
}
