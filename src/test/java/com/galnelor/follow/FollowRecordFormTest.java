/*
 * Tests the follow-up record form against the backend, logged in as a doctor before each test. A
 * record opened from the list shows its stored values and saves an edited note back to the server.
 * A new record, filled through pickers and typed rows and given a hypertension sub-record, is
 * saved and then appears at the top of the list. Saves are refused when required rows or a
 * sub-record are missing, or when the server no longer holds the record. Rows are found by their
 * position in the base-info and behavior lists.
 */
package com.galnelor.follow;

import static com.galnelor.follow.FollowScreens.choose;
import static com.galnelor.follow.FollowScreens.open;
import static com.galnelor.follow.FollowScreens.pickTime;
import static com.galnelor.follow.FollowScreens.row;
import static com.galnelor.follow.FollowScreens.started;
import static com.galnelor.follow.FollowScreens.text;
import static com.galnelor.follow.FollowScreens.today;
import static com.galnelor.follow.FollowScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.activity.RecordHealthyArchiveActivity;
import com.dalriza.test.BackendCase;
import com.galnelor.follow.activity.AddFollowHighBloodRecordActivity;
import com.galnelor.follow.activity.AddFollowRecordActivity;
import com.galnelor.follow.activity.FollowRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The follow-up record (/follow/addFollow): a record opened from the list shows its values and
 * saves changes; a new one is filled, gets a hypertension sub-record, is saved and listed; and
 * the save's checks, the app's own and a refusal by the server.
 */
public class FollowRecordFormTest extends BackendCase {
    @Before
    public void logIn() {
        login("13800000000");
    }

    /**
     * The base-info section's rows: 0 doctor, 1 patient, 2 ID number, 3 follow-up way, 4 and 5
     * times, 6 weight, 7 height, 8 BMI.
     */
    private static RecyclerView baseInfo(AddFollowRecordActivity form) {
        return form.findViewById(R.id.follow_rlv_expandBaseInfo);
    }

    private static RecyclerView behavior(AddFollowRecordActivity form) {
        return form.findViewById(R.id.follow_rlv_expandBehavior);
    }

    /**
     * Reads the text a picker row shows, as opposed to an input row's typed text.
     */
    private static String shown(RecyclerView list, int position) {
        return text(row(list, position), R.id.record_provider_tv_select);
    }

    private static String typed(RecyclerView list, int position) {
        return text(row(list, position), R.id.record_provider_et_name);
    }

    /** The list's first record (f8001, 张三) opened in the form, its values shown. */
    private AddFollowRecordActivity openFirstRecordOfTheList() {
        FollowRecordActivity list = open(FollowRecordActivity.class, "/follow/followRecord");
        RecyclerView rows = list.findViewById(R.id.follow_rlv_allPlanChild);
        // The list loads from the server after the activity starts, so the test waits for its two
        // records.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Tapping the status text of a row opens that record in the form.
        row(rows, 0).findViewById(R.id.follow_tv_patientStatus).performClick();
        AddFollowRecordActivity form = started(AddFollowRecordActivity.class);
        // The record's values also arrive after the form starts; the patient name in row 1 marks
        // that they are shown.
        waitFor(() -> "张三".equals(shown(baseInfo(form), 1)));
        return form;
    }

    @Test
    public void aRecordOpenedFromTheListShowsItsValuesAndSavesChanges() throws InterruptedException {
        AddFollowRecordActivity form = openFirstRecordOfTheList();

        // A record opened from the list gets the view-details title instead of the new-record one.
        assertEquals("查看详情", ((TopToolBarLayout) form.findViewById(R.id.toolbar)).getTitle());
        assertEquals("李医生", shown(baseInfo(form), 0));
        assertEquals("110101199001011234", shown(baseInfo(form), 2));
        assertEquals("诊间随访", shown(baseInfo(form), 3));
        assertEquals("70", typed(baseInfo(form), 6));
        assertEquals("175", typed(baseInfo(form), 7));
        // BMI is worked out from weight and height, 70 / 1.75² = 22.86, shown rounded to one
        // decimal as 22.9.
        assertEquals("22.9", shown(baseInfo(form), 8));
        assertEquals("2", typed(behavior(form), 1));
        assertEquals("0", typed(behavior(form), 3));
        assertEquals("30", typed(behavior(form), 5));
        // Behavior row 5 shows a minutes unit next to its value.
        assertEquals(View.VISIBLE, row(behavior(form), 5).findViewById(R.id.record_tv_unit).getVisibility());
        assertEquals("分钟", text(row(behavior(form), 5), R.id.record_tv_unit));
        assertEquals("一般", shown(behavior(form), 13));

        // The sub-record opens with the systolic value stored with the record; finishing it
        // without saving leaves that value unchanged.
        form.findViewById(R.id.follow_iv_funHighBlood).performClick();
        AddFollowHighBloodRecordActivity highBlood = started(AddFollowHighBloodRecordActivity.class);
        assertEquals("145", typed(highBlood.findViewById(R.id.follow_rlv_swipe), 2));
        highBlood.finish();

        type(behavior(form), 14, "复查血压，继续服药");
        form.findViewById(R.id.follow_btn_save).performClick();
        // The save goes through the server, so the test waits until the form closes.
        waitFor(form::isFinishing);
        assertEquals("修改随访记录成功", ShadowToast.getTextOfLatestToast());
        // The note was replaced, while the doctor, the drink value "0" and the sub-record's 145
        // all kept their stored values through the edit.
        JsonObject kept = server.find("follows", "id", "f8001");
        assertEquals("复查血压，继续服药", kept.get("content").getAsString());
        assertEquals("d2001", kept.get("doctorUserId").getAsString());
        assertEquals("0", kept.get("dayDrinkSuggest").getAsString());
        assertEquals("145", kept.getAsJsonObject("followBloodMongo").get("shrinkHighPressure").getAsString());
    }

    @Test
    public void aSaveTheServerRefusesIsShownAndTheFormStays() throws InterruptedException {
        AddFollowRecordActivity form = openFirstRecordOfTheList();

        // the record is removed on the server's side while it is open
        server.collection("follows").remove(server.find("follows", "id", "f8001"));
        form.findViewById(R.id.follow_btn_save).performClick();
        // The server's refusal text is shown as a toast and the form stays open, so the user's
        // entries are not lost.
        waitFor(() -> "随访记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("随访记录不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Fills every required row of a new record: the patient through the picker, and the rest. */
    private static void fillRequired(AddFollowRecordActivity form) throws InterruptedException {
        // Both sections are expanded before their rows are used.
        form.findViewById(R.id.follow_provider_rl_expandBaseInfo).performClick();
        form.findViewById(R.id.follow_provider_rl_expandBehavior).performClick();

        // Row 1 starts the patient search screen; picking a patient there fills the row and
        // returns to the form.
        row(baseInfo(form), 1).performClick();
        RecordHealthyArchiveActivity picker = started(RecordHealthyArchiveActivity.class);
        RecyclerView patients = picker.findViewById(com.dalriza.record.R.id.record_rlv_SearchPatient);
        // The patient list loads from the server, so the test waits for it before tapping the
        // first patient.
        waitFor(() -> patients.getAdapter().getItemCount() > 1);
        assertEquals("张三", text(row(patients, 0), com.dalriza.record.R.id.record_search_tv_patientName));
        row(patients, 0).performClick();
        assertEquals("张三", shown(baseInfo(form), 1));

        row(baseInfo(form), 3).performClick();
        choose("语音随访");
        // Rows 4 and 5 take two times, each through the time picker.
        row(baseInfo(form), 4).performClick();
        pickTime(today(0, 0));
        row(baseInfo(form), 5).performClick();
        pickTime(today(0, 1));
        // Weight 68 and height 170 give BMI 68 / 1.70² = 23.53, shown as 23.5.
        type(baseInfo(form), 6, "68");
        type(baseInfo(form), 7, "170");
        row(behavior(form), 13).performClick();
        choose("良好");
        type(behavior(form), 14, "新建随访");
    }

    @Test
    public void aNewRecordWithAHypertensionSubRecordIsSavedAndThenListed() throws InterruptedException {
        AddFollowRecordActivity form = open(AddFollowRecordActivity.class, "/follow/addFollow");
        fillRequired(form);
        // Row 0 shows the logged-in doctor without any pick.
        assertEquals("李医生", shown(baseInfo(form), 0));
        assertEquals("语音随访", shown(baseInfo(form), 3));
        assertEquals("23.5", shown(baseInfo(form), 8));

        form.findViewById(R.id.follow_iv_funHighBlood).performClick();
        AddFollowHighBloodRecordActivity highBlood = started(AddFollowHighBloodRecordActivity.class);
        RecyclerView rows = highBlood.findViewById(R.id.follow_rlv_swipe);
        // The sub-record checks its rows in order: systolic first, then diastolic, each with its
        // own toast.
        highBlood.findViewById(R.id.record_btn_add).performClick();
        assertEquals("请输入收缩压", ShadowToast.getTextOfLatestToast());
        type(rows, 2, "150");
        highBlood.findViewById(R.id.record_btn_add).performClick();
        assertEquals("请输入舒张压", ShadowToast.getTextOfLatestToast());
        type(rows, 3, "95");
        highBlood.findViewById(R.id.record_btn_add).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(highBlood.isFinishing());

        form.findViewById(R.id.follow_btn_save).performClick();
        waitFor(form::isFinishing);
        assertEquals("添加随访记录成功", ShadowToast.getTextOfLatestToast());

        // The list is opened again and now holds three records, where it held two before the save.
        FollowRecordActivity list = open(FollowRecordActivity.class, "/follow/followRecord");
        RecyclerView listed = list.findViewById(R.id.follow_rlv_allPlanChild);
        waitFor(() -> listed.getAdapter().getItemCount() == 3);
        // The new record is listed first, showing its note, its follow-up way and its status.
        assertEquals("新建随访", text(row(listed, 0), R.id.follow_tv_clinicDescribe));
        assertEquals("语音随访", text(row(listed, 0), R.id.follow_iv_patientAge));
        assertEquals("良好", text(row(listed, 0), R.id.follow_tv_patientStatus));
        // The server's collection held three entries before the save, so the new one sits at index
        // 3, tied to 张三's id p1001 with the sub-record's pressures.
        JsonObject kept = server.collection("follows").get(3);
        assertEquals("p1001", kept.get("patientUserId").getAsString());
        assertEquals("150", kept.getAsJsonObject("followBloodMongo").get("shrinkHighPressure").getAsString());
        assertEquals("95", kept.getAsJsonObject("followBloodMongo").get("diastoleLowPressure").getAsString());
    }

    @Test
    public void saveIsRefusedWithoutTheRequiredRowsOrASubRecord() throws InterruptedException {
        AddFollowRecordActivity form = open(AddFollowRecordActivity.class, "/follow/addFollow");
        // On an empty form the first check to fail is the patient's.
        form.findViewById(R.id.follow_btn_save).performClick();
        assertEquals("请选择用户", ShadowToast.getTextOfLatestToast());

        fillRequired(form);
        // With every row filled except weight, the save stops at the weight check.
        type(baseInfo(form), 6, "");
        form.findViewById(R.id.follow_btn_save).performClick();
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());

        // a weight still being typed is not a number yet: no BMI, and no crash
        type(baseInfo(form), 6, ".");
        // Fetching row 8 after a lone "." makes the BMI row bind with a weight that does not
        // parse, which must not throw.
        row(baseInfo(form), 8);
        type(baseInfo(form), 6, "68");
        assertEquals("23.5", shown(baseInfo(form), 8));
        // All rows pass now, but without a sub-record the save is still refused.
        form.findViewById(R.id.follow_btn_save).performClick();
        assertEquals("还未添加随访,不可保存", ShadowToast.getTextOfLatestToast());
        // The refused saves sent nothing to the server, whose collection still holds its three
        // entries.
        assertEquals(3, server.collection("follows").size());
    }
}
