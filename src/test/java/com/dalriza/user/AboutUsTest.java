package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalriza.user.activity.AboutUsActivity;
import com.dalriza.user.activity.UserRecommendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * 关于我们: its four rows.
 */
public class AboutUsTest extends UserPageCase {

    @Test
    public void theRowsLeadToRecommendCallAgreementAndPrivacy() throws InterruptedException {
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.user_activity_rlv_about);
        row(rows, "\u0000");
        rows.getChildAt(0).performClick();
        nextActivity(UserRecommendActivity.class);

        rows.getChildAt(1).performClick();
        RecyclerView numbers = ShadowDialog.getLatestDialog().findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice);
        row(numbers, "0000-00000000").performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());

        String[][] pages = {{"用户协议", "https://privacy.example/user.html"}, {"隐私政策", "https://privacy.example/privacy.html"}};
        for (int i = 0; i < pages.length; i++) {
            rows.getChildAt(2 + i).performClick();
            Postcard web = asked("/web/Web");
            assertEquals(pages[i][0], web.getExtras().getString("title"));
            assertEquals(pages[i][1], web.getExtras().getString("url"));
        }
    }
}
