/*
 * Opens RecordHealthyArchiveActivity through its ARouter route with a parcelable argument, waits
 * for its first page of patients, and runs searches by firing the search action on the field's
 * editor. Tapping a result finishes the picker, and the choice is read back as the sticky value on
 * the LiveDatabus "patient" channel rather than as an activity result. Other tests cover a found
 * patient with a blank id card and phone, a whitespace-only query, and a name that matches no one.
 */
package com.dalriza.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.view.DelEditView;
import com.dalriza.record.activity.RecordHealthyArchiveActivity;
import com.dalriza.test.BackendCase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The patient picker (/archive/Archive): search the patients, hand the chosen one back on the
 * sticky channel "patient".
 */
public class RecordPatientPickerTest extends BackendCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        login("13800000000");
    }

    /** Opens the picker as the plan and follow-up forms do. */
    private RecordHealthyArchiveActivity openPicker() throws InterruptedException {
        ARouter.getInstance().build("/archive/Archive")
                .withParcelable("test", new ArouteManualRecordBean("头像", "名字", "id123")).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        RecordHealthyArchiveActivity picker = Robolectric.buildActivity(RecordHealthyArchiveActivity.class, intent).setup().get();
        // Waits until the first request has put at least one item in the adapter.
        waitFor(() -> rows(picker).getAdapter().getItemCount() > 0);
        return picker;
    }

    private static RecyclerView rows(RecordHealthyArchiveActivity picker) {
        return picker.findViewById(R.id.record_rlv_SearchPatient);
    }

    private static void search(RecordHealthyArchiveActivity picker, String text) {
        // Types into the EditText inside the DelEditView, which is the field the search reads.
        TextView field = ((DelEditView) picker.findViewById(R.id.record_search_dev_soul)).editText;
        field.setText(text);
        // Fires the keyboard's search action on the field, which starts the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View row(RecyclerView list, int position) {
        // Zero measure specs plus a 4000px tall layout give the rows views, so findViewByPosition
        // can return them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void searchFindsThePatientAndTheChoiceGoesBackOnThePatientChannel() throws InterruptedException {
        RecordHealthyArchiveActivity picker = openPicker();
        // The count includes one footer item, so 3 items mean both seeded patients are listed.
        assertEquals(2, rows(picker).getAdapter().getItemCount() - 1); // both seeded patients, and the "no more" footer

        search(picker, "王");
        // 2 items are one matching patient plus the footer.
        waitFor(() -> rows(picker).getAdapter().getItemCount() == 2);
        View found = row(rows(picker), 0);
        assertEquals("王芳", ((TextView) found.findViewById(R.id.record_search_tv_patientName)).getText().toString());
        assertEquals("13900000000", ((TextView) found.findViewById(R.id.record_search_tv_phone)).getText().toString());
        found.performClick();

        assertTrue(picker.isFinishing());
        // withSticky returns the last value posted to the channel, even though it was posted
        // before this read.
        ArouteManualRecordBean chosen = LiveDatabus.getInstance().withSticky("patient", ArouteManualRecordBean.class).getValue();
        assertEquals("p1002", chosen.patientId);
        assertEquals("王芳", chosen.patientName);
    }

    @Test
    public void aFoundPatientWithoutIdCardOrPhoneShowsNoneOfTheEarlierRows() throws InterruptedException {
        // deepCopy leaves the seeded p1002 unchanged; the copy becomes p1003 with a blank id card
        // and phone.
        JsonObject patient = server.find("patients", "userId", "p1002").deepCopy();
        patient.addProperty("userId", "p1003");
        patient.addProperty("name", "刘敏");
        patient.addProperty("idCard", "");
        patient.addProperty("phone", "");
        server.collection("patients").add(patient);
        RecordHealthyArchiveActivity picker = openPicker();
        // Before searching, the first row is the first seeded patient.
        assertEquals("张三", ((TextView) row(rows(picker), 0).findViewById(R.id.record_search_tv_patientName)).getText().toString());

        search(picker, "刘敏");
        waitFor(() -> rows(picker).getAdapter().getItemCount() == 2);
        View found = row(rows(picker), 0);
        assertEquals("刘敏", ((TextView) found.findViewById(R.id.record_search_tv_patientName)).getText().toString());
        // Blank id card and phone show as empty text, not as values left over from earlier rows.
        assertEquals("", ((TextView) found.findViewById(R.id.record_search_tv_idCard)).getText().toString());
        assertEquals("", ((TextView) found.findViewById(R.id.record_search_tv_phone)).getText().toString());
    }

    @Test
    public void blankSearchIsRefusedAndANameNobodyHasShowsTheEmptyPage() throws InterruptedException {
        RecordHealthyArchiveActivity picker = openPicker();
        // A whitespace-only query counts as blank and is toasted right away, so no wait is needed.
        search(picker, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        search(picker, "赵");
        // The empty view exists only once a search returns no patients, so the test waits for it
        // to appear.
        waitFor(() -> picker.findViewById(com.dalriza.base.R.id.tv_empty) != null);
        TextView empty = picker.findViewById(com.dalriza.base.R.id.tv_empty);
        assertEquals("没有搜索到该用户\n需手动去为该用户建立档", empty.getText().toString());
    }
}
