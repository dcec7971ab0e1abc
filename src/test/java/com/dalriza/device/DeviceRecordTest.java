/*
 * Checks the measurement records screen and the form for adding a record by hand. The screen is
 * opened by its route with a disease that picks the starting tab. openRecords waits until the tab
 * on show has a page whose list holds data; visiblePage finds that page's fragment by the tag
 * FragmentPagerAdapter gives it, and visibleList reads the list inside it. The form helpers type
 * into rows and pick a date by row position, so positions 1 to 4 must match the form's order.
 * Results are checked in the server's collections, each seeded with one record before a test adds
 * its own.
 */
package com.dalriza.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.device.activity.DeviceCreateInspectionRecordActivity;
import com.dalriza.device.activity.DeviceInspectionRecordActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Measurement records: the tabs and their paged lists, and the manual record form.
 */
public class DeviceRecordTest extends DeviceTestCase {

    private DeviceInspectionRecordActivity openRecords(String disease) throws Exception {
        // The disease extra decides which tab shows first; null is accepted too, as the
        // explanation test shows.
        ARouter.getInstance().build("/device/Inspection").withString("patientUserDisease", disease).navigation();
        DeviceInspectionRecordActivity records = open(nextStarted());
        // The wait covers three steps: the page fragment being created, its adapter being set, and
        // the first records arriving. visibleList is only reached once visiblePage is non-null.
        waitFor(() -> visiblePage(records) != null && visibleList(records).getAdapter() != null
                && visibleList(records).getAdapter().getItemCount() > 0);
        return records;
    }

    /** The page of the tab on show (FragmentPagerAdapter tags each page with the pager and position). */
    private static View visiblePage(DeviceInspectionRecordActivity records) {
        ViewPager pager = records.findViewById(R.id.device_vp_container);
        // For example, a pager with id 42 showing position 1 looks up the tag
        // android:switcher:42:1; the lookup gives null until that fragment exists.
        Fragment page = records.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return page == null ? null : page.getView();
    }

    private static RecyclerView visibleList(DeviceInspectionRecordActivity records) {
        // Needs a page on show; if visiblePage returned null, this call would fail.
        return visiblePage(records).findViewById(R.id.device_main_rlv_swipe);
    }

    /** Types into the edit row at position. */
    private static void type(RecyclerView form, int position, String value) {
        ((EditText) form.getChildAt(position).findViewById(R.id.device_et_inspeRightHint)).setText(value);
    }

    /** Picks the measuring date: the current year's year wheel moved by yearsAhead, then sure. */
    private static void pickDate(RecyclerView form, int yearsAhead) {
        // Row 4 is the measuring-date row, and clicking it opens the date wheels.
        form.getChildAt(4).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(com.dalriza.base.R.id.base_wheel_year)).setCurrentItem(yearsAhead);
        ((WheelView) dates.findViewById(com.dalriza.base.R.id.base_wheel_month)).setCurrentItem(0);
        ((WheelView) dates.findViewById(com.dalriza.base.R.id.base_wheel_day)).setCurrentItem(0);
        // Confirming writes the picked date into the form. yearsAhead 0 keeps the date in the
        // current year; 1 moves it into next year, which the form refuses as a future date.
        dates.findViewById(com.dalriza.base.R.id.tv_sure).performClick();
    }

    private DeviceCreateInspectionRecordActivity openForm(DeviceInspectionRecordActivity records) throws Exception {
        // The add button must start the form activity, checked by class name before it is opened.
        records.findViewById(R.id.device_inspection_btn_addRecode).performClick();
        Intent add = nextStarted();
        assertEquals(DeviceCreateInspectionRecordActivity.class.getName(), add.getComponent().getClassName());
        return open(add);
    }

    @Test
    public void manualBloodPressureIsSavedAndListedUnderItsTab() throws Exception {
        DeviceInspectionRecordActivity records = openRecords("HIGH_BLOOD");
        // With HIGH_BLOOD the pager opens on its second tab, at position 1.
        assertEquals(1, ((ViewPager) records.findViewById(R.id.device_vp_container)).getCurrentItem());
        DeviceCreateInspectionRecordActivity form = openForm(records);
        // Laying the form out creates every row as a child, so the positions used by type and
        // pickDate exist.
        RecyclerView rows = (RecyclerView) laidOut(form.findViewById(R.id.device_rlv_swipe));
        // Row 1 takes the device name, row 2 the systolic and row 3 the diastolic value, as the
        // saved fields 135 and 85 show.
        type(rows, 1, "家用血压计");
        type(rows, 2, "135");
        type(rows, 3, "85");
        // A date in the current year is not in the future, so the form accepts it.
        pickDate(rows, 0);
        form.findViewById(R.id.device_btn_createInspectionRecode).performClick();
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save closes the form.
        assertTrue(form.isFinishing());

        // Index 1 comes after the seeded record.
        JsonObject saved = server.collection("bloodPressures").get(1);
        assertEquals(135, saved.get("shrinkHighPressure").getAsInt());
        assertEquals(85, saved.get("diastoleLowPressure").getAsInt());
        // Records entered through the form are stored as MANUAL, whereas meter readings are stored
        // as DETECTION.
        assertEquals("MANUAL", saved.get("equipmentResourceType").getAsString());
        assertEquals("p1001", saved.get("userId").getAsString());

        // Opening the records again makes the list load from the server afresh, so the new entry
        // is included.
        RecyclerView list = (RecyclerView) laidOut(visibleList(openRecords("HIGH_BLOOD")));
        // this one, then the seeded one of 2024
        assertEquals(2, list.getAdapter().getItemCount());
        // The new record comes first, ahead of the older seeded one, so the list runs newest
        // first.
        assertEquals("135", ((TextView) list.getChildAt(0).findViewById(R.id.device_tv_spValue)).getText().toString());
        assertEquals("85", ((TextView) list.getChildAt(0).findViewById(R.id.device_tv_dbdValue)).getText().toString());
        assertEquals("手动录入", ((TextView) list.getChildAt(0).findViewById(R.id.device_tv_resourceType)).getText().toString());
    }

    @Test
    public void formChecksNameTheMissingValueAndRefuseAFutureDate() throws Exception {
        // Each click runs the checks again, and the toast names the first field that fails.
        DeviceCreateInspectionRecordActivity form = openForm(openRecords("HIGH_BLOOD"));
        RecyclerView rows = (RecyclerView) laidOut(form.findViewById(R.id.device_rlv_swipe));
        // Only the diastolic value is filled, so the missing systolic value is reported.
        type(rows, 3, "85");
        form.findViewById(R.id.device_btn_createInspectionRecode).performClick();
        assertEquals("请输入收缩压", ShadowToast.getTextOfLatestToast());
        // Now systolic is filled and diastolic cleared, so the diastolic value is reported.
        type(rows, 2, "135");
        type(rows, 3, "");
        form.findViewById(R.id.device_btn_createInspectionRecode).performClick();
        assertEquals("请输入舒张压", ShadowToast.getTextOfLatestToast());

        type(rows, 3, "85");
        // Moving the year wheel one year ahead puts the date after today.
        pickDate(rows, 1);
        form.findViewById(R.id.device_btn_createInspectionRecode).performClick();
        assertEquals("监测时间不能大于当前日期", ShadowToast.getTextOfLatestToast());
        // Idling lets any delayed finish run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        // None of the three refused attempts reached the server; only the seeded record is there.
        assertEquals(1, server.collection("bloodPressures").size());
    }

    @Test
    public void explanationAndReferencesOpenFromTheRecords() throws Exception {
        DeviceInspectionRecordActivity records = openRecords(null);
        // The toolbar's right title opens the explanation dialog, and its acknowledge button
        // dismisses it.
        records.findViewById(com.dalriza.base.R.id.base_tb_RightTitle).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.device_tv_explanationKnow).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The references link opens a list screen with seven entries, and the first entry's url
        // text is checked.
        records.findViewById(R.id.device_tv_lookPact).performClick();
        Activity references = open(nextStarted());
        RecyclerView list = (RecyclerView) laidOut(references.findViewById(R.id.device_main_rlv_swipe));
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("http://www.cds.org.cn/znygs/148.html",
                ((TextView) list.getChildAt(0).findViewById(R.id.device_tv_referenceUrl)).getText().toString());
    }

    @Test
    public void loadingMoreFetchesTheNextPage() throws Exception {
        // with the seeded one, 25
        for (int i = 0; i < 24; i++) {
            // Each extra reading is a DIABETES reading for p1001 from a meter. The score rises by
            // 0.1 per reading, i/10f added to 5: 5.0 for i 0 up to 7.3 for i 23. Inspection times
            // are one minute apart.
            JsonObject reading = new JsonObject();
            reading.addProperty("id", "g" + i);
            reading.addProperty("diseaseType", "DIABETES");
            reading.addProperty("patientUserId", "p1001");
            reading.addProperty("equipmentResourceType", "DETECTION");
            reading.addProperty("glucoseScore", String.valueOf(5 + i / 10f));
            reading.addProperty("inspectionTime", String.valueOf(1700000000000L + i * 60000L));
            server.collection("glucoses").add(reading);
        }
        DeviceInspectionRecordActivity records = openRecords("DIABETES");
        RecyclerView list = visibleList(records);
        // The first load stops at 20 of the 25 readings.
        assertEquals(20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) visiblePage(records).findViewById(R.id.device_main_srf_swipe)).autoLoadMore();
        // autoLoadMore makes the refresh layout ask for the next page, and the wait ends once it
        // has added rows. The remaining 5 bring the list to 25.
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
