/*
 * Opens the education-prescription list and waits for its first page of 20 rows. It then triggers
 * load-more and checks that the adapter holds exactly as many rows as the server has prescriptions
 * for patient p1001. Then it taps a row's more button and follows the detail screen: the template
 * id in its intent, the patient and doctor names filled in once the request answers, and its two
 * template rows.
 */
package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.user.activity.UserDetailEducationPrescriptionActivity;
import com.dalriza.user.activity.UserEducationPrescriptionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/**
 * 健康教育处方: the paged list (20 a page) and one prescription opened from it.
 */
public class EducationPrescriptionTest extends UserPageCase {

    @Test
    public void prescriptionsArePagedAndOneOpens() throws InterruptedException {
        UserEducationPrescriptionActivity page = open("/user/educationPrescriptions", UserEducationPrescriptionActivity.class).get();
        RecyclerView list = page.findViewById(R.id.user_rlv_swipe);
        // rowCount lays the list out first, so rows show up only after the first response has been
        // bound.
        waitFor(() -> rowCount(list) > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) page.findViewById(R.id.user_srl_swipe)).autoLoadMore();
        // Load-more is asynchronous; more than 20 rows means the second page has been appended.
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        long all = server.collection("educationPrescriptions").stream()
                .filter(each -> each.get("patientUserId").getAsString().equals("p1001")).count();
        // The expected count comes from the server's own collection, so the check follows the
        // seeded data rather than a fixed number.
        assertEquals("each of them once", all, list.getAdapter().getItemCount());

        row(list, "运动:").findViewById(R.id.user_tv_education_more).performClick();
        UserDetailEducationPrescriptionActivity detail = nextActivity(UserDetailEducationPrescriptionActivity.class);
        assertEquals("t002", detail.getIntent().getStringExtra("templateId"));
        TextView patient = detail.findViewById(R.id.user_iv_patient_name);
        // Waiting on the patient name gives the detail request time to answer before the other
        // fields are read.
        waitFor(() -> "张三".contentEquals(patient.getText()));
        assertEquals("李医生", ((TextView) detail.findViewById(R.id.user_tv_doctor_name)).getText().toString());
        RecyclerView templates = detail.findViewById(R.id.user_rlv_swipe);
        assertNotNull(row(templates, "运动"));
        assertNotNull(row(templates, "按时按量服用降压药，不要自行停药或减量，如有不适及时就诊。"));
        assertEquals(2, templates.getAdapter().getItemCount());
    }
}
