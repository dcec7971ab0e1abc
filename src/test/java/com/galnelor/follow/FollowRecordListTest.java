/*
 * Checks the follow-up record list opened by its route. Each test logs in, opens the screen and
 * waits until the adapter holds the expected number of records. It then lays rows out with
 * FollowScreens.row, reads their fields, and taps parts of a row to see which screen is asked for
 * and with which extras. The login decides whose records come back, so every open must follow its
 * own login; the second test logs in twice and opens the list once for each.
 */
package com.galnelor.follow;

import static com.galnelor.follow.FollowScreens.open;
import static com.galnelor.follow.FollowScreens.row;
import static com.galnelor.follow.FollowScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.test.BackendCase;
import com.galnelor.follow.activity.AddFollowRecordActivity;
import com.galnelor.follow.activity.FollowRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The follow-up list (/follow/followRecord): the records the stand-in keeps for the logged-in
 * patient, and where a row leads.
 */
public class FollowRecordListTest extends BackendCase {
    /**
     * Looked up anew on each call, so the wait lambdas read the adapter's current count rather
     * than a value captured earlier.
     */
    private static RecyclerView rows(FollowRecordActivity list) {
        return list.findViewById(R.id.follow_rlv_allPlanChild);
    }

    @Test
    public void theListShowsTheKeptRecordsAndARowLeadsToTheCheckAndTheRecord() throws InterruptedException {
        login("13800000000");
        FollowRecordActivity list = open(FollowRecordActivity.class, "/follow/followRecord");
        // The records arrive after the screen starts, so rows can only be laid out once the count
        // has reached two.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);

        // Row 0 is the latest record in adapter order.
        View latest = row(rows(list), 0);
        assertEquals("李医生", text(latest, R.id.follow_iv_patientName));
        assertEquals("诊间随访", text(latest, R.id.follow_iv_patientAge));
        assertEquals("血压偏高，按时服药，少盐饮食", text(latest, R.id.follow_tv_clinicDescribe));
        assertEquals("一般", text(latest, R.id.follow_tv_patientStatus));
        // The expected text is computed with DynamicTimeFormat.MonthAndDayFormat from the record's
        // millisecond string rather than written out, so it matches whatever that formatter yields
        // on this machine.
        assertEquals(DynamicTimeFormat.MonthAndDayFormat("1767837600000", "yyyy年MM月dd日 HH:mm"), text(latest, R.id.follow_tv_recentFollowTime));
        assertEquals("高血压", text(latest, R.id.follow_tv_disease));
        // For this record only the hypertension mark shows; the diabetes mark is gone from the
        // layout.
        assertEquals(View.VISIBLE, latest.findViewById(R.id.follow_iv_hypertension).getVisibility());
        assertEquals(View.GONE, latest.findViewById(R.id.follow_iv_diabetes).getVisibility());
        // The second row has its own mode label, so each row is bound to its own record.
        assertEquals("语音随访", text(row(rows(list), 1), R.id.follow_iv_patientAge));

        // A record that has a check leads to the inspection route, carrying the disease code as an
        // extra.
        latest.findViewById(R.id.follow_tv_disease).performClick();
        assertEquals("HIGH_BLOOD", assertAskedFor("/device/Inspection").getStringExtra("patientUserDisease"));

        latest.findViewById(R.id.follow_tv_patientStatus).performClick();
        // This screen is started with a plain Intent rather than a route, so it is read from the
        // application's next started activity.
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddFollowRecordActivity.class.getName(), record.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing followMode extra fails the assertion instead of
        // passing.
        assertEquals(1, record.getIntExtra("followMode", 0));
        assertEquals("f8001", record.getStringExtra("followId"));
    }

    @Test
    public void aRowWithoutACheckAsksToMeasureAndAPatientWithoutRecordsSeesTheEmptyPage() throws InterruptedException {
        login("13900000000");
        FollowRecordActivity list = open(FollowRecordActivity.class, "/follow/followRecord");
        // This patient has a single record and no recent check.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 1);
        View only = row(rows(list), 0);
        // Without a check, the recent-detection block is removed from the layout.
        assertEquals(View.GONE, only.findViewById(R.id.follow_recent_detection).getVisibility());
        only.findViewById(R.id.follow_tv_disease).performClick();
        // The same tap now asks for /device/createRecord and carries the patient's id instead of a
        // disease code.
        assertEquals("p1002", assertAskedFor("/device/createRecord").getStringExtra("patientUserId"));

        login("13700000000");
        FollowRecordActivity empty = open(FollowRecordActivity.class, "/follow/followRecord");
        // With no records there is no row count to wait on, so the test waits for the shared empty
        // view to be present.
        waitFor(() -> empty.findViewById(com.dalriza.base.R.id.tv_empty) != null);
        assertEquals("暂无医师随访", ((TextView) empty.findViewById(com.dalriza.base.R.id.tv_empty)).getText().toString());
    }
}
