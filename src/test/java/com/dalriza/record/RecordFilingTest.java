/*
 * Drives RecordFilingActivity, a three-step archive form in which each step is a fragment holding
 * a RecyclerView of rows, shown in a ViewPager. A step's next button moves to the following step,
 * and the next button on the last step submits the form. Tests open the form the way the personal
 * file or an ARouter call does, fill rows or choose from dialogs, and wait for the toast. They
 * then read the stored archive back from the "archives" collection to check its fields, that a
 * change keeps a single document with the same id, and that an unknown patient is refused. The
 * main looper is idled after opening and after each tap, so posted work finishes before the next
 * view lookup.
 */
package com.dalriza.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.fragment.RecodeSetupArchiveOneFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveThreeFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveTwoFragment;
import com.dalriza.test.BackendCase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The archive form (/archive/filling): it shows the archive it is given and submits it, POST
 * /patient/archives (archiveMode 0) or PUT /patient/archives (1, 2).
 */
public class RecordFilingTest extends BackendCase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecordFilingActivity open(Intent intent) {
        RecordFilingActivity form = Robolectric.buildActivity(RecordFilingActivity.class, intent).setup().get();
        // Idling lets the step fragments be created and attached before rows() looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** The list of the step fragment of the given class, laid out whole. */
    private static RecyclerView rows(RecordFilingActivity form, Class<? extends Fragment> step) {
        // Takes the first attached fragment of the requested step class and picks that step's list
        // id by class. It measures and lays the list out at exactly 1080x8000, so every row has a
        // view and findViewByPosition can return it. If no fragment of that step is attached, it
        // fails with an AssertionError.
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(fragment)) {
                View root = fragment.getView();
                RecyclerView list = root.findViewById(step == RecodeSetupArchiveOneFragment.class ? R.id.record_build_archive_rlv_baseInfo
                        : step == RecodeSetupArchiveTwoFragment.class ? R.id.record_build_archive_rlv_stepTwo : R.id.record_build_archive_rlv_stepThree);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 8000);
                return list;
            }
        }
        throw new AssertionError("no step " + step.getSimpleName());
    }

    private static EditText field(RecyclerView list, int position) {
        // findViewByPosition returns null for a row without a view, so the position must lie
        // inside the 8000px layout.
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.record_provider_et_name);
    }

    /** Goes through the three steps with their next buttons; on the last step, types the allergen. */
    private static void fillAndSubmit(RecordFilingActivity form, String allergen) {
        ViewPager pager = form.findViewById(R.id.record_vp_container);
        // Steps one and two are only advanced; their prefilled rows are submitted as they are.
        for (Class<? extends Fragment> step : new Class[]{RecodeSetupArchiveOneFragment.class, RecodeSetupArchiveTwoFragment.class}) {
            next(rows(form, step));
        }
        // Index 2 is the third step, which shows both earlier next taps were accepted.
        assertEquals(2, pager.getCurrentItem());
        RecyclerView three = rows(form, RecodeSetupArchiveThreeFragment.class);
        // On step three, row 4 is the allergen text field.
        field(three, 4).setText(allergen);
        next(three);
    }

    /** Taps the next button of the step that holds this list. */
    private static void next(RecyclerView step) {
        ((View) step.getParent()).findViewById(R.id.record_btn_stepNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertNothingSentAsNull(JsonObject archive) {
        // Checks that no key is empty and that no primitive value is the text "null", which is
        // what a null value written out as a string would look like.
        for (Map.Entry<String, JsonElement> entry : archive.entrySet()) {
            assertFalse(entry.getKey(), entry.getKey().isEmpty());
            assertFalse(entry.getKey(), entry.getValue().isJsonPrimitive() && "null".equals(entry.getValue().getAsString()));
        }
    }

    @Test
    public void aNewArchiveFromThePersonalFileIsPostedAndAChangeToItReplacesIt() throws InterruptedException {
        // Logs in as the second seeded patient, who has no archive yet, and opens the form from
        // the first row of the personal file.
        login("13900000000");
        RecyclerView file = RecordPersonalFileTest.openPersonalFile("13900000000");
        file.getLayoutManager().findViewByPosition(0).findViewById(R.id.record_ll_lookForDetail).performClick();
        RecordFilingActivity form = open(assertAskedFor("/archive/filling"));
        RecyclerView one = rows(form, RecodeSetupArchiveOneFragment.class);
        // Row 1 is prefilled with the patient's name, while row 8, the weight, starts empty.
        assertEquals("王芳", field(one, 1).getText().toString());
        assertEquals("", field(one, 8).getText().toString()); // the weight not yet known

        fillAndSubmit(form, "花粉");
        waitFor(() -> "签约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        // The new archive is stored under p1002 with the doctor d2001.
        JsonObject archive = server.find("archives", "patientUserId", "p1002");
        assertEquals("王芳", archive.get("name").getAsString());
        assertEquals("13900000000", archive.get("phone").getAsString());
        assertEquals("花粉", archive.get("allergyName").getAsString());
        assertEquals("d2001", archive.get("doctorUserId").getAsString());
        assertNothingSentAsNull(archive);

        // pulled again, the file holds the archive; the form opened from it changes it
        Object before = ((BaseQuickAdapter<?, ?>) file.getAdapter()).getData();
        ((SmartRefreshLayout) file.getParent()).autoRefresh();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) file.getAdapter()).getData() != before);
        // Lays the list out again so that position 0 has a view bound to the refreshed data.
        file.layout(0, 0, 1080, 8000);
        // Clearing the toast makes the wait below see the new success toast instead of the earlier
        // one.
        ShadowToast.reset();
        file.getLayoutManager().findViewByPosition(0).findViewById(R.id.record_ll_lookForDetail).performClick();
        RecordFilingActivity change = open(assertAskedFor("/archive/filling"));
        fillAndSubmit(change, "花粉、尘螨");
        waitFor(() -> "签约成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject changed = server.find("archives", "patientUserId", "p1002");
        assertEquals("花粉、尘螨", changed.get("allergyName").getAsString());
        // Same id and a single archive for p1002 mean the change replaced the document rather than
        // adding one.
        assertEquals(archive.get("id"), changed.get("id"));
        assertEquals(1, server.collection("archives").stream().filter(a -> a.get("patientUserId").getAsString().equals("p1002")).count());
    }

    /** Picks the row with this label in the single-choice dialog last shown. */
    private static void pick(String label) {
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice);
        // Lays the dialog's list out at 1080x2000 so its rows have views, then clicks every row
        // whose text equals the label; contentEquals compares against the CharSequence from
        // getText.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 2000);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (label.contentEquals(((TextView) choices.getChildAt(i).findViewById(com.dalriza.base.R.id.base_item_choice)).getText())) {
                choices.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void theAvatarAddressAndChoiceRowsOfEachStepOpenTheirPickersAndTheChoicesAreSubmitted() throws InterruptedException {
        login("13800000000");
        // Mode 1 with the stored archive of p1001 passed as its JSON text, as an edit would be
        // opened.
        ARouter.getInstance().build("/archive/filling").withInt("archiveMode", 1)
                .withString("archivesMongo", server.find("archives", "patientUserId", "p1001").toString()).withString("patientUserId", "p1001").navigation();
        RecordFilingActivity form = open(shadowOf(app).getNextStartedActivity());
        RecyclerView one = rows(form, RecodeSetupArchiveOneFragment.class);
        // Row 4 (the avatar) opens a dialog that offers a choice of source; it is only dismissed.
        one.getLayoutManager().findViewByPosition(4).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // 相册 or 相机
        ShadowDialog.getLatestDialog().dismiss();
        // Row 5 (the address) opens the region dialog. Setting the three wheels and confirming
        // fills the row, and the stored city is checked below.
        one.getLayoutManager().findViewByPosition(5).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        ((WheelView) region.findViewById(com.dalriza.base.R.id.base_wheel_province)).setCurrentItem(2);
        ((WheelView) region.findViewById(com.dalriza.base.R.id.base_wheel_city)).setCurrentItem(1);
        ((WheelView) region.findViewById(com.dalriza.base.R.id.base_wheel_area)).setCurrentItem(1);
        region.findViewById(com.dalriza.base.R.id.tv_sure).performClick();
        one.getLayoutManager().findViewByPosition(13).performClick();
        pick("B型");
        // rows() is called again so the list is laid out anew after the dialog choice changed row
        // 13.
        assertEquals("B型", ((TextView) rows(form, RecodeSetupArchiveOneFragment.class).getLayoutManager().findViewByPosition(13)
                .findViewById(R.id.record_provider_tv_select)).getText().toString());

        next(one);
        RecyclerView two = rows(form, RecodeSetupArchiveTwoFragment.class);
        two.getLayoutManager().findViewByPosition(7).performClick();
        pick("差");
        next(two);
        RecyclerView three = rows(form, RecodeSetupArchiveThreeFragment.class);
        three.getLayoutManager().findViewByPosition(8).performClick();
        pick("有");
        field(three, 4).setText("头孢");
        next(three);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject changed = server.find("archives", "patientUserId", "p1001");
        // Chosen labels are stored as codes: the blood type as "B", the compliance choice as "BAD"
        // and the genetic history choice as "HAVE".
        assertEquals("B", changed.get("bloodType").getAsString());
        assertEquals("深圳市", changed.get("city").getAsString());
        assertEquals("BAD", changed.get("compliance").getAsString());
        assertEquals("HAVE", changed.get("geneticHistory").getAsString());
    }

    @Test
    public void modeOneChangesTheArchiveByPutAndAnUnknownPatientIsRefused() throws InterruptedException {
        login("13800000000");
        JsonObject kept = server.find("archives", "patientUserId", "p1001");
        ARouter.getInstance().build("/archive/filling").withInt("archiveMode", 1)
                .withString("archivesMongo", kept.toString()).withString("patientUserId", "p1001").navigation();
        RecordFilingActivity form = open(shadowOf(app).getNextStartedActivity());
        // In mode 1, row 13 shows the blood type of the archive it was given.
        assertEquals("A型", ((TextView) rows(form, RecodeSetupArchiveOneFragment.class).getLayoutManager().findViewByPosition(13)
                .findViewById(R.id.record_provider_tv_select)).getText().toString());
        fillAndSubmit(form, "头孢");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        JsonObject changed = server.find("archives", "patientUserId", "p1001");
        assertEquals("头孢", changed.get("allergyName").getAsString());
        assertEquals("A", changed.get("bloodType").getAsString());
        // Fields the test did not touch keep their stored values, for example 135.
        assertEquals(135, changed.get("shrinkHighPressure").getAsInt());

        ShadowToast.reset();
        // Mode 0 for a patient the server does not know.
        ARouter.getInstance().build("/archive/filling").withInt("archiveMode", 0).withString("patientUserId", "p9999").navigation();
        RecordFilingActivity refused = open(shadowOf(app).getNextStartedActivity());
        fillAndSubmit(refused, "花粉");
        // Any toast ends the wait here, because the error text is unknown until it arrives; the
        // toast was cleared before.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("患者不存在", ShadowToast.getTextOfLatestToast());
        // On refusal the form stays open and nothing is stored for p9999.
        assertFalse(refused.isFinishing());
        assertNull(server.find("archives", "patientUserId", "p9999"));
    }
}
