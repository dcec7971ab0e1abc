package com.galnelor.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.test.AppTestCase;
import com.dalriza.base.wheelview.WheelView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * For the follow-up tests: a login session with the backend stand-in (as the login screen makes
 * one, keeping the answer as "doctorInfo"), the screens a route opens, and a person's part on
 * them: rows of a list, the choice dialogs and the date-time wheels.
 */
final class FollowScreens {
    private FollowScreens() {
    }

    static void login(BackendServer server, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsType", "LOGIN");
        EasyHttp.post("/public/sms/send").params(params).syncRequest(true).execute(callback(null));
        params.put("code", server.smsCode(phone));
        Object[] result = new Object[1];
        EasyHttp.post("/public/login/phone").params(params).syncRequest(true).execute(callback(result));
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(result[0]));
    }

    private static SimpleCallBack<Object> callback(Object[] result) {
        return new SimpleCallBack<Object>() {
            @Override
            public void onError(Object tag, ApiException e) {
                throw new AssertionError("login: " + e.getMessage());
            }

            @Override
            public void onSuccess(Object tag, Object data) {
                if (result != null) {
                    result[0] = data;
                }
            }
        };
    }

    static void waitFor(BooleanSupplier condition) {
        AppTestCase.waitFor(condition);
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    /** Navigates to path as the app does, and starts the activity that the route opens. */
    static <A extends Activity> A open(Class<A> type, String path) {
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** Starts the activity that the app asked for last. */
    static <A extends Activity> A started(Class<A> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The app asked for path: the activity of its route was started with the extra, or, while no
     * module serves the route, ARouter reported it missing.
     */
    static void assertAskedFor(String path, String extra, String value) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            assertEquals("There's no route matched!\n Path = [" + path + "]\n Group = [" + postcard.getGroup() + "]",
                    ShadowToast.getTextOfLatestToast());
            return;
        }
        assertEquals(postcard.getDestination().getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(extra));
    }

    /** Lays the list out with all its rows and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types into the row's field. */
    static void type(RecyclerView list, int position, String text) {
        ((TextView) row(list, position).findViewById(R.id.record_provider_et_name)).setText(text);
    }

    /** Taps the row with this label in the open choice dialog. */
    static void choose(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice);
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View choice = row(choices, i);
            if (label.equals(text(choice, com.dalriza.base.R.id.base_item_choice))) {
                choice.performClick();
                return;
            }
        }
        fail("no choice " + label);
    }

    /** Today at hour:minute in China time, as the wheels of the time dialog show it. */
    static Calendar today(int hour, int minute) {
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    /** Turns the wheels of the open time dialog to at and confirms. */
    static void pickTime(Calendar at) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        wheel(dialog, com.dalriza.base.R.id.base_wheel_year, at.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
        wheel(dialog, com.dalriza.base.R.id.base_wheel_month, at.get(Calendar.MONTH));
        wheel(dialog, com.dalriza.base.R.id.base_wheel_day, at.get(Calendar.DAY_OF_MONTH) - 1);
        wheel(dialog, com.dalriza.base.R.id.base_wheel_hour, at.get(Calendar.HOUR_OF_DAY));
        wheel(dialog, com.dalriza.base.R.id.base_wheel_minute, at.get(Calendar.MINUTE));
        dialog.findViewById(com.dalriza.base.R.id.tv_sure).performClick();
    }

    private static void wheel(Dialog dialog, int id, int index) {
        WheelView wheel = dialog.findViewById(id);
        wheel.setCurrentItem(index);
        assertEquals(index, wheel.getCurrentItem());
    }
}
