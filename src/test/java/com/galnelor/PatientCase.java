package com.galnelor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.test.BackendCase;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A test on the app against a fresh backend stand-in, with a patient logged in as the login page
 * does it (the SMS code, the login, and what LoginViewModel keeps).
 */
public abstract class PatientCase extends BackendCase {
    /** Logs the phone's patient in (p1001 for 13800000000); a new phone makes a patient with no doctor. */
    protected void login(String phone) {
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", phone);
        sms.put("smsType", "LOGIN");
        boolean[] sent = new boolean[1];
        EasyHttp.post("/public/sms/send").requestBody(json(sms)).execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(Object tag, ApiException e) {
            }

            @Override
            public void onSuccess(Object tag, Object o) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        Map<String, String> params = new HashMap<>();
        params.put("code", server.smsCode(phone));
        params.put("phone", phone);
        params.put("deviceId", "device-1");
        params.put("deviceType", "ANDROID");
        params.put("appType", "PATIENT");
        params.put("isAdmin", "false");
        params.put("maxAge", "2592000");
        BaseDoctorInfoBean[] patient = new BaseDoctorInfoBean[1];
        EasyHttp.post("/public/login/phone").requestBody(json(params)).execute(new SimpleCallBack<BaseDoctorInfoBean>() {
            @Override
            public void onError(Object tag, ApiException e) {
            }

            @Override
            public void onSuccess(Object tag, BaseDoctorInfoBean bean) {
                patient[0] = bean;
            }
        });
        waitFor(() -> patient[0] != null);
        assertNotNull("login failed", patient[0]);
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(patient[0]));
        MmkvHelper.getInstance().getMmkv().encode("userId", patient[0].getUserId());
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
    }

    /** Navigates to the route as the app does and starts the activity it opened. */
    protected <A extends Activity> A open(String route) {
        return this.<A>openController(route).get();
    }

    /** The same, with the activity's controller (to take it through its lifecycle). */
    protected <A extends Activity> ActivityController<A> openController(String route) {
        ARouter.getInstance().build(route).navigation();
        return startedController();
    }

    /** Starts the activity that the app asked for last. */
    protected <A extends Activity> A started() {
        return this.<A>startedController().get();
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> ActivityController<A> startedController() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        try {
            Class<A> type = (Class<A>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out as on a screen, so its rows exist. */
    protected static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    protected static void assertHolds(String what, BooleanSupplier condition) {
        waitFor(condition);
        assertTrue(what, condition.getAsBoolean());
    }

    private static RequestBody json(Map<String, String> params) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params));
    }
}
