package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriza.user.activity.UserMyDoctorActivity;

import org.junit.Test;

/**
 * 我的医生: the signed doctor's card with the badge of the doctor's rank and the way to the chat;
 * none signed shows the empty state.
 */
public class MyDoctorTest extends UserPageCase {

    @Test
    public void theDoctorsCardLeadsToTheChat() throws InterruptedException {
        server.find("doctors", "userId", "d2001").addProperty("doctorType", "CHIEF_PHYSICIAN");
        UserMyDoctorActivity page = open("/user/myDoctor", UserMyDoctorActivity.class).get();
        TextView name = page.findViewById(R.id.user_tv_doctorName);
        waitFor(() -> "李医生".contentEquals(name.getText()));
        assertEquals("李医生", name.getText().toString());
        assertEquals("社区卫生服务中心", ((TextView) page.findViewById(R.id.user_tv_hosiptalLocation)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_ll_individualResume).getVisibility());
        assertEquals("高血压、糖尿病等慢性病的诊治与随访", ((TextView) page.findViewById(R.id.user_tv_doctorField)).getText().toString());
        // a chief physician wears the director's badge
        assertEquals(R.mipmap.base_ic_doctor_honor_director, shadowOf(((ImageView) page.findViewById(R.id.user_iv_doctorHonor)).getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.user_btn_goChat).performClick();
        asked("/systemMessage/Chat");
    }

    @Test
    public void aPatientWithoutDoctorSeesTheEmptyState() throws InterruptedException {
        login("13700000009");
        UserMyDoctorActivity page = open("/user/myDoctor", UserMyDoctorActivity.class).get();
        // the back arrow turns dark to suit the empty view, once the answer has come
        ImageView back = page.findViewById(R.id.base_iv_topToolbar_Back);
        waitFor(() -> shadowOf(back.getDrawable()).getCreatedFromResId() == R.mipmap.base_ic_left_back);
        assertTrue(shows(page.getWindow().getDecorView(), "暂无医师为您服务"));
        assertEquals(R.mipmap.base_ic_left_back, shadowOf(back.getDrawable()).getCreatedFromResId());
    }
}
