/*
 * Checks the personal-file tab of the main screen against the test backend: what its list shows
 * and where each of its taps goes. openPersonalFile is the shared entry for every test: it builds
 * MainActivity for an already logged-in phone, waits for the screen to store fresh doctor info,
 * switches to the records tab and lays out the list so rows can be read by position. row, text and
 * data then read that list, and assertAskedFor checks which route each tap started. Each test
 * calls login before openPersonalFile, because the wait inside it looks for the phone in the info
 * the screen fetches.
 */
package com.dalriza.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.RecordPersonFileFootFunsBean;
import com.dalriza.base.bean.RecordPersonFileHeadInfoBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.device.mvvmmodel.DeviceBloodInspectModel;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.test.BackendCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal health file tab (/reocde/personalFile, tab 1 of the main screen): GET
 * /patient/info/archives, its cards, and where each of its buttons goes.
 */
public class RecordPersonalFileTest extends BackendCase {
    /** Opens the main screen for the logged-in phone and taps the records tab; the list once loaded. */
    static RecyclerView openPersonalFile(String phone) throws InterruptedException {
        // These flags are written before the activity is built so that its setup sees a known
        // version key and a logged-in session.
        MmkvHelper.getInstance().getMmkv().encode(AppUtils.getVersionName(RuntimeEnvironment.getApplication()), true);
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        // Clearing the stored info makes the wait below pass only once the main screen has fetched
        // and stored the patient again, not on what login already wrote.
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo", "").contains(phone));
        // Taps the records tab, which puts the personal-file list on screen.
        main.findViewById(com.dalriza.base.R.id.base_tab_ll_record).performClick();
        RecyclerView list = main.findViewById(R.id.record_personal_rlv_swiper);
        // The list fills asynchronously; until it has items, positions cannot be read.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A fixed 1080 by 8000 pixel size is tall enough for the layout manager to lay out every
        // row, so findViewByPosition finds each of them; unmeasured, it would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * Returns null for any position the layout manager has not laid out.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The cast is unchecked because getAdapter returns a plain adapter; the list's adapter is
     * taken to be a BaseQuickAdapter over the row beans.
     */
    @SuppressWarnings("unchecked")
    private static List<BaseCustomViewModel> data(RecyclerView list) {
        return ((BaseQuickAdapter<BaseCustomViewModel, ?>) list.getAdapter()).getData();
    }

    /**
     * Saves a reading as the device screen's model does, then expects the blood-pressure row to
     * show it: 122 over 79 instead of the 132 over 84 shown without it.
     */
    @Test
    public void aReadingTheDeviceScreensSaveIsTheLatestOnTheFile() throws InterruptedException {
        login("13800000000");
        Map<String, String> reading = new HashMap<>();
        reading.put("name", "BK-BP-01");
        reading.put("equipmentResourceType", "DETECTION");
        reading.put("shrinkHighPressure", "122");
        reading.put("diastoleLowPressure", "79");
        // The current time makes this reading newer than any record already kept, so it is the one
        // the file picks as latest.
        reading.put("inspectionTime", String.valueOf(System.currentTimeMillis()));
        new DeviceBloodInspectModel<>().createInspectBloodResult(reading);
        // Waits until the server holds two blood-pressure records, so the file is opened only
        // after the save has landed.
        waitFor(() -> server.collection("bloodPressures").size() == 2);
        RecyclerView list = openPersonalFile("13800000000");
        // Position 2 is the blood-pressure row in the order head, heart rate, blood pressure,
        // glucose.
        assertEquals("122", text(row(list, 2), R.id.device_tv_spValue));
        assertEquals("79", text(row(list, 2), R.id.device_tv_dbdValue));
    }

    @Test
    public void theTabShowsTheKeptArchiveAndItsButtonsGoWhereTheCodeSends() throws InterruptedException {
        // This phone's patient has an archive and readings, so every card is present.
        login("13800000000");
        RecyclerView list = openPersonalFile("13800000000");
        // head, the latest heart rate, blood pressure and glucose, the prescription, the functions; the footer
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("张三", text(row(list, 0), com.dalriza.base.R.id.user_tv_MasterName));
        assertEquals("110101199001011234", text(row(list, 0), com.dalriza.base.R.id.user_tv_contactId));
        assertEquals("72", text(row(list, 1), R.id.device_tv_dbdValue));
        assertEquals("(静息)", text(row(list, 1), R.id.reocrd_tv_heartRateTitle));
        assertEquals("132", text(row(list, 2), R.id.device_tv_spValue));
        assertEquals("84", text(row(list, 2), R.id.device_tv_dbdValue));
        assertEquals("6.1", text(row(list, 3), R.id.device_tv_dbdValue));
        assertEquals("低盐饮食:", text(row(list, 4), com.dalriza.base.R.id.record_tv_education_title));
        assertEquals("李医生", text(row(list, 4), com.dalriza.base.R.id.record_tv_education_from));

        // Opening the heart-rate detail also stores the reading's report number, which the detail
        // screen reads from MMKV.
        row(list, 1).findViewById(R.id.device_lookForDetail).performClick();
        assertAskedFor("/device/Detial");
        assertEquals("R20260110001", MmkvHelper.getInstance().getMmkv().decodeString("reportNo"));
        row(list, 4).findViewById(com.dalriza.base.R.id.record_tv_education_more).performClick();
        assertAskedFor("/user/detailEducationPrescriptions");
        // The functions row holds one child per function, in the same order as the routes below,
        // so child i must start routes[i].
        ViewGroup functions = row(list, 5).findViewById(com.dalriza.base.R.id.record_pf_rlv_funs);
        String[] routes = {"/user/relative", "/follow/followRecord", "/device/Inspection", "/user/educationPrescriptions"};
        for (int i = 0; i < routes.length; i++) {
            functions.getChildAt(i).performClick();
            assertAskedFor(routes[i]);
        }
        // Position 6 is the footer, with its device-inspect and manual-entry buttons.
        row(list, 6).findViewById(R.id.record_btn_toDeviceInspect).performClick();
        assertAskedFor("/device/Device");
        row(list, 6).findViewById(R.id.record_tv_manually).performClick();
        assertAskedFor("/device/createRecord");
        // The robot is not a list row, so it is looked up from the root view.
        View robot = list.getRootView().findViewById(R.id.record_personal_iv_robot);
        assertEquals(View.VISIBLE, robot.getVisibility());
        // With doctor info stored, the robot opens the chat; the last test shows the other branch.
        robot.performClick();
        assertAskedFor("/systemMessage/Chat");

        // the archive goes to the form, with the patient's address over it
        row(list, 0).findViewById(R.id.record_ll_lookForDetail).performClick();
        // The form gets the archive itself as JSON, together with the mode and the patient id.
        Intent form = assertAskedFor("/archive/filling");
        assertEquals(RecordFilingActivity.class.getName(), form.getComponent().getClassName());
        // Mode 0 is passed when an archive exists; the default of -1 would show that the extra was
        // missing.
        assertEquals(0, form.getIntExtra("archiveMode", -1));
        assertEquals("p1001", form.getStringExtra("patientUserId"));
        ArchivesMongoDTO archive = JsonUtils.deserialize(form.getStringExtra("archivesMongo"), ArchivesMongoDTO.class);
        assertEquals("东华门街道1号", archive.getAddress());
        assertEquals("A", archive.getBloodType());
    }

    @Test
    public void withoutArchiveOrReadingsOnlyTheHeadAndFunctionsShowAndTheFormGetsTheProfile() throws InterruptedException {
        // This phone's patient has no archive and no readings.
        login("13900000000");
        RecyclerView list = openPersonalFile("13900000000");
        List<BaseCustomViewModel> rows = data(list);
        // data counts only the beans, so the footer is not included here, unlike getItemCount in
        // the test above.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof RecordPersonFileHeadInfoBean);
        assertTrue(rows.get(1) instanceof RecordPersonFileFootFunsBean);

        // With no archive, the form is filled from the logged-in profile instead: name, phone and
        // the patient and doctor ids.
        row(list, 0).findViewById(R.id.record_ll_lookForDetail).performClick();
        Intent form = assertAskedFor("/archive/filling");
        ArchivesMongoDTO profile = JsonUtils.deserialize(form.getStringExtra("archivesMongo"), ArchivesMongoDTO.class);
        assertEquals("王芳", profile.getName());
        assertEquals("13900000000", profile.getPhone());
        assertEquals("p1002", profile.getPatientUserId());
        assertEquals("d2001", profile.getDoctorUserId());

        // without a doctor in the stored info, the robot opens the messages
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", "");
        // The cleared info has no doctor, so the tap takes the messages route rather than the
        // chat.
        list.getRootView().findViewById(R.id.record_personal_iv_robot).performClick();
        assertAskedFor("/message/Message");
    }
}
