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
        waitFor(() -> rowCount(list) > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) page.findViewById(R.id.user_srl_swipe)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        assertEquals("each of the 22 once", 22, list.getAdapter().getItemCount());

        row(list, "\u0000");
        list.getChildAt(0).findViewById(R.id.user_tv_education_more).performClick();
        UserDetailEducationPrescriptionActivity detail = nextActivity(UserDetailEducationPrescriptionActivity.class);
        assertEquals("t001", detail.getIntent().getStringExtra("templateId"));
        TextView patient = detail.findViewById(R.id.user_iv_patient_name);
        waitFor(() -> "张三".contentEquals(patient.getText()));
        assertEquals("李医生", ((TextView) detail.findViewById(R.id.user_tv_doctor_name)).getText().toString());
        RecyclerView templates = detail.findViewById(R.id.user_rlv_swipe);
        assertNotNull(row(templates, "饮食"));
        assertNotNull(row(templates, "每周至少5天、每天30分钟中等强度的有氧运动，如快走、游泳。"));
        assertEquals(2, templates.getAdapter().getItemCount());
    }
}
