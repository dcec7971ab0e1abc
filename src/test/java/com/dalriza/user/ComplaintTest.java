/*
 * Drives the complaint page opened through the router against the test backend. Posting with no
 * reason ticked only shows a toast. Ticking a row toggles it, so a reason tapped twice ends
 * unticked. The post then sends only the reasons still ticked to the reports collection, along
 * with the logged-in patient's id, and the page finishes.
 */
package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.user.activity.UserComplaintActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 投诉: the ticked reasons are posted; with none ticked nothing is sent.
 */
public class ComplaintTest extends UserPageCase {

    @Test
    public void theTickedReasonsArePosted() throws InterruptedException {
        UserComplaintActivity page = open("/user/complaint", UserComplaintActivity.class).get();
        RecyclerView reasons = page.findViewById(R.id.user_rlv_swipe);
        page.findViewById(R.id.user_btn_post).performClick();
        // The empty post is refused with a toast before any request is made.
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());

        row(reasons, "冒充他人").performClick();
        row(reasons, "散布谣言").performClick();
        // The second tap on the same reason unticks it, so it must be missing from the posted list
        // below.
        row(reasons, "散布谣言").performClick();
        row(reasons, "发布不适当内容").performClick();
        assertTrue(row(reasons, "冒充他人").findViewById(R.id.user_iv_complaint_select).isSelected());
        assertFalse(row(reasons, "散布谣言").findViewById(R.id.user_iv_complaint_select).isSelected());
        // Nothing has reached the server yet; ticking reasons only changes the rows.
        assertTrue(server.collection("reports").isEmpty());
        page.findViewById(R.id.user_btn_post).performClick();
        waitFor(page::isFinishing);
        assertEquals("提交成功，感谢您的监督", ShadowToast.getTextOfLatestToast());
        // content is a JSON array in the order the reasons were ticked, without the twice-tapped
        // one.
        assertEquals("[\"冒充他人\",\"发布不适当内容\"]", server.collection("reports").get(0).get("content").toString());
        assertEquals("p1001", server.collection("reports").get(0).get("userId").getAsString());
    }
}
