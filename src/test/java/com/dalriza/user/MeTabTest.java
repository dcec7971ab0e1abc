package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.AboutUsActivity;
import com.dalriza.user.activity.UserAddressActivity;
import com.dalriza.user.activity.UserKinsfolkActivity;
import com.dalriza.user.activity.UserMyDoctorActivity;
import com.dalriza.user.activity.UserRingActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The Me tab: its header, and where its icons and rows lead.
 */
public class MeTabTest extends UserPageCase {

    @Test
    public void headerAndRowsLeadWhereTheCodeSendsThem() throws InterruptedException {
        MmkvHelper.getInstance().getMmkv().encode(AppUtils.getVersionName(app), true);
        // the home tab asks the stand-in for the unread count and keeps it for this badge
        for (int i = 0; i < 150; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", "p1001");
            record.addProperty("isRead", false);
            server.collection("pushRecords").add(record);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.dalriza.base.R.id.base_tab_ll_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", ((TextView) main.findViewById(R.id.user_tv_MasterName)).getText().toString());
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.user_tv_MasterPhone)).getText().toString());
        assertEquals("99+", ((TextView) main.findViewById(R.id.user_tv_msgCount)).getText().toString());

        RecyclerView tools = main.findViewById(R.id.user_rlv_tools);
        assertNull("the environment row is for debug builds only", row(tools, "切换环境"));
        Object[][] rows = {{"我的亲属", UserKinsfolkActivity.class}, {"我的收货地址", UserAddressActivity.class},
                {"铃声选择", UserRingActivity.class}, {"关于我们", AboutUsActivity.class}};
        for (Object[] each : rows) {
            row(tools, (String) each[0]).performClick();
            nextActivity((Class) each[1]).finish();
        }
        row(tools, "系统通知").performClick();
        asked("/systemMessage/Message");

        // the points mall: a login code from the stand-in, then the mall page with it
        row(tools, "积分商城").performClick();
        waitFor(() -> !ASKED.isEmpty() && "/web/Web".equals(ASKED.get(ASKED.size() - 1).getPath()));
        Postcard mall = asked("/web/Web");
        assertEquals("积分商城", mall.getExtras().getString("title"));
        String code = server.collection("mallAuths").get(0).get("code").getAsString();
        assertEquals("https://dq.healthapp.example/Integral/index.html?auth=" + code, mall.getExtras().getString("url"));
        assertEquals(String.valueOf(AppUtils.getVersionCode()), server.collection("mallAuths").get(0).get("version").getAsString());

        RecyclerView icons = main.findViewById(R.id.user_rlv_me_function);
        row(icons, "\u0000");
        icons.getChildAt(0).performClick();
        nextActivity(UserMyDoctorActivity.class);
        icons.getChildAt(1).performClick();
        asked("/device/Inspection");
        View version = row(tools, "关于我们").findViewById(R.id.user_tv_version);
        assertTrue(((TextView) version).getText().toString().startsWith("版本:"));
    }
}
