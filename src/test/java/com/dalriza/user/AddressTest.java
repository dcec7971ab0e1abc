/*
 * Checks the shipping-address pages against the test backend, by walking each form as a user would
 * and then reading the server's stored records. The first test adds an address through the form
 * and region wheels, edits it, moves the default back to the seeded address and deletes it, and
 * after each step checks the list and the records. The second test covers refusals: the server
 * rejecting an edit of an address that is gone, and the form's own check for a missing region. The
 * address book stays open across steps; comeBack returns to it before each next check of its list.
 */
package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.user.activity.UserAddressActivity;
import com.dalriza.user.activity.UserAddressAddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的收货地址: add (region from the selector over province_data.json), edit, make default, delete.
 */
public class AddressTest extends UserPageCase {

    @Test
    public void anAddressAddedIsEditedMadeDefaultAndDeleted() throws InterruptedException {
        // The book loads asynchronously, so each test waits for the seeded row before tapping
        // anything.
        ActivityController<UserAddressActivity> book = open("/user/addressBook", UserAddressActivity.class);
        RecyclerView list = book.get().findViewById(R.id.user_relative_rlv_swipe);
        waitFor(() -> row(list, "张三") != null);
        assertNotNull(row(list, "北京市北京城区东城区东华门街道1号"));

        book.get().findViewById(R.id.user_address_btn_add).performClick();
        UserAddressAddActivity add = nextActivity(UserAddressAddActivity.class);
        RecyclerView form = add.findViewById(R.id.user_relative_rlv_swipe);
        fill(form, "姓名", "李四");
        fill(form, "联系电话", "13900000001");
        fill(form, "详细地址", "科技园路1号");
        // The region row opens a wheel selector; setting province 2, city 1 and area 1 and
        // confirming writes the joined label checked below.
        row(form, "选择地区").performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        ((WheelView) region.findViewById(com.dalriza.base.R.id.base_wheel_province)).setCurrentItem(2);
        ((WheelView) region.findViewById(com.dalriza.base.R.id.base_wheel_city)).setCurrentItem(1);
        ((WheelView) region.findViewById(com.dalriza.base.R.id.base_wheel_area)).setCurrentItem(1);
        region.findViewById(com.dalriza.base.R.id.tv_sure).performClick();
        assertNotNull(row(form, "广东省、深圳市、南山区"));
        // Switching this new address to default must also take the flag off the seeded address a1,
        // as checked after saving.
        row(form, "设为默认地址").findViewById(com.dalriza.base.R.id.base_provider_sb).performClick();
        // the form is drawn again (e.g. scrolled back): the switch keeps its state
        form.getAdapter().notifyDataSetChanged();
        assertNotNull(row(form, "设为默认地址"));
        add.findViewById(R.id.user_address_btn_add).performClick();
        // The add page finishes only after the server accepts the address, so waiting for it
        // orders the server reads below.
        waitFor(add::isFinishing);
        JsonObject added = server.find("addresses", "name", "李四");
        assertEquals("深圳市", added.get("city").getAsString());
        assertEquals("南山区", added.get("area").getAsString());
        assertTrue(added.get("isDefault").getAsBoolean());
        assertFalse(server.find("addresses", "id", "a1").get("isDefault").getAsBoolean());

        // Back on the book, the list must show the address just added before it can be edited.
        comeBack(book);
        waitFor(() -> row(list, "李四") != null);
        row(list, "李四").findViewById(R.id.user_address_tv_edit).performClick();
        UserAddressAddActivity edit = nextActivity(UserAddressAddActivity.class);
        // The same activity serves for editing; the title and the button label tell the modes
        // apart.
        assertEquals("修改收货地址", ((TopToolBarLayout) edit.findViewById(R.id.toolbar)).getTitle());
        RecyclerView editForm = edit.findViewById(R.id.user_relative_rlv_swipe);
        // The edit form is filled from the saved address, region label included.
        assertNotNull(row(editForm, "广东省、深圳市、南山区"));
        fill(editForm, "姓名", "李小四");
        assertTrue(shows(edit.findViewById(R.id.user_address_btn_add), "保存修改"));
        edit.findViewById(R.id.user_address_btn_add).performClick();
        waitFor(edit::isFinishing);
        assertEquals("李小四", server.find("addresses", "id", added.get("id").getAsString()).get("name").getAsString());
        // Still two addresses: saving an edit updates the record and does not add one.
        assertEquals(2, server.collection("addresses").size());

        comeBack(book);
        waitFor(() -> row(list, "李小四") != null);
        // Making a1 default again clears the flag on the other address, and the list labels
        // follow.
        row(list, "张三").findViewById(R.id.user_address_iv_default).performClick();
        waitFor(() -> server.find("addresses", "id", "a1").get("isDefault").getAsBoolean());
        assertFalse(server.find("addresses", "name", "李小四").get("isDefault").getAsBoolean());
        waitFor(() -> shows(row(list, "张三"), "默认地址"));
        assertTrue(shows(row(list, "李小四"), "设为默认"));

        row(list, "李小四").findViewById(R.id.user_address_iv_delete).performClick();
        // Deleting asks for confirmation first; only the confirm button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(com.dalriza.base.R.id.base_dialog_tv_CommonConfirm).performClick();
        waitFor(() -> row(list, "李小四") == null);
        assertNull(server.find("addresses", "name", "李小四"));
    }

    @Test
    public void theFormWantsARegionAndShowsTheServersRefusal() throws InterruptedException {
        ActivityController<UserAddressActivity> book = open("/user/addressBook", UserAddressActivity.class);
        RecyclerView list = book.get().findViewById(R.id.user_relative_rlv_swipe);
        waitFor(() -> row(list, "张三") != null);
        row(list, "张三").findViewById(R.id.user_address_tv_edit).performClick();
        UserAddressAddActivity edit = nextActivity(UserAddressAddActivity.class);
        // Emptying the collection after the edit form opened makes the save refer to an address
        // the server no longer has.
        server.collection("addresses").clear();
        edit.findViewById(R.id.user_address_btn_add).performClick();
        // The server's refusal text is shown as a toast, and the page stays open so nothing typed
        // is lost.
        waitFor(() -> "收货地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收货地址不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // A fresh add form, filled except for the region.
        UserAddressAddActivity add = open("/user/addressAdd", UserAddressAddActivity.class).get();
        RecyclerView form = add.findViewById(R.id.user_relative_rlv_swipe);
        fill(form, "姓名", "李四");
        fill(form, "联系电话", "13900000001");
        fill(form, "详细地址", "科技园路1号");
        add.findViewById(R.id.user_address_btn_add).performClick();
        // No wait is needed: the missing region is caught by the form before any request, so the
        // toast is already shown.
        assertEquals("请输入地区", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
