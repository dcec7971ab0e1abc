/*
 * Calls EasyHttp directly with requests shaped like the app's, against a BackendServer started
 * once for the class, whose URL is set as the base-URL system property before any test and cleared
 * after. Each request helper registers a SimpleCallBack typed for the expected answer, which
 * stores the value or the error in a Got. await then pumps the main looper until that Got is done.
 * The tests follow SMS code, login, patient info, then logout, expiry or unregister, checking the
 * server's error text and the NO_AUTH_LOGIN_ACTION broadcast.
 */
package com.zhouyou.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.BaseRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import com.dalriza.test.AppTestCase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The HTTP layer's rules that login, the patient info and logout rest on, against the running
 * backend stand-in, with requests made as the models make them (LoginModel, MainModel, UserModel)
 * on the Application's EasyHttp set-up (base url Constant.getBaseUrl(), pointed at the stand-in by
 * the easyhttp.baseUrl property).
 */
public class HttpLayerAgainstBackendTest extends AppTestCase {

    private static BackendServer server;

    /** What a callback got. */
    static final class Got {
        Object value;
        ApiException error;
        /**
         * Needed because a success may carry a null value; done tells that apart from no callback
         * at all.
         */
        boolean done;

        void set(Object value, ApiException error) {
            this.value = value;
            this.error = error;
            done = true;
        }
    }

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
        // Set only after start, since the server's URL is known only then.
        System.setProperty("easyhttp.baseUrl", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        // The property is cleared before the server stops, so nothing reads a URL that is no
        // longer served.
        System.clearProperty("easyhttp.baseUrl");
        server.stop();
    }

    @Test
    public void smsCodeThenLogin_wrongCodeIsTheServersMessage_rightCodeLogsIn() {
        // Confirms the layer is configured with the base URL the app computes.
        assertEquals(Constant.getBaseUrl(), EasyHttp.getInstance().getBaseUrl());
        Got sent = await(sendSms("13800000000"));
        assertNull(sent.error);
        // Reads the code the server generated; the server log must show the same code.
        String code = server.smsCode("13800000000");
        assertTrue(server.log().contains("SMS code for 13800000000: " + code));

        // an envelope with a code other than "OK" goes to onError with the server's message
        Got wrong = await(login("13800000000", code.equals("000000") ? "111111" : "000000", "2592000"));
        assertEquals("验证码错误", wrong.error.getMessage());

        // A maxAge of 2592000 seconds is 30 days (2592000 / 86400).
        Got right = await(login("13800000000", code, "2592000"));
        assertNull(right.error);
        BaseDoctorInfoBean result = (BaseDoctorInfoBean) right.value;
        assertEquals("p1001", result.getUserId());
        assertEquals("张三", result.getName());
        // the session cookie carries the login to the patient info (MainModel)
        Got info = await(patientInfo());
        assertEquals("13800000000", ((BaseDoctorInfoBean) info.value).getPhone());
        assertEquals("李医生", ((BaseDoctorInfoBean) info.value).getDoctorUserName());
    }

    @Test
    public void absentOrExpiredLogin_broadcastsNoAuth() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        await(sendSms("13900000000"));
        assertNull(await(login("13900000000", server.smsCode("13900000000"), "2592000")).error);
        assertNull(await(post("/public/login/logout")).error);
        // Cleared just before the request, so any broadcast found afterwards came from this
        // request.
        shadowOf(app).clearBroadcastIntents();
        assertEquals("没有登录", await(patientInfo()).error.getMessage());
        assertNoAuthBroadcast(app);

        // a login of one second (maxAge) has expired a moment later
        await(sendSms("13900000000"));
        assertNull(await(login("13900000000", server.smsCode("13900000000"), "1")).error);
        // 1500 ms is longer than the one-second maxAge, so the session has expired.
        Thread.sleep(1500);
        shadowOf(app).clearBroadcastIntents();
        assertEquals("没有登录", await(patientInfo()).error.getMessage());
        assertNoAuthBroadcast(app);
    }

    @Test
    public void unregister_endsTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        await(sendSms("13700000000"));
        Got first = await(login("13700000000", server.smsCode("13700000000"), "2592000"));
        String userId = ((BaseDoctorInfoBean) first.value).getUserId();
        assertEquals(userId, ((BaseDoctorInfoBean) await(patientInfo()).value).getUserId());

        Got gone = await(asText(EasyHttp.post("/public/login/unregister")));
        // Read as a String so the envelope's code can be checked in the raw text.
        assertTrue(((String) gone.value).contains("\"code\":\"OK\""));
        shadowOf(app).clearBroadcastIntents();
        assertEquals("没有登录", await(patientInfo()).error.getMessage());
        assertNoAuthBroadcast(app);
    }

    // ---- requests as the models make them ----

    private static Got sendSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsType", "LOGIN");
        // Every parameter value is a string, serialized as a JSON body.
        return asObject(EasyHttp.post("/public/sms/send").requestBody(json(params)));
    }

    private static Got login(String phone, String code, String maxAge) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("deviceId", "device-1");
        params.put("phone", phone);
        params.put("deviceType", "ANDROID");
        params.put("appType", "PATIENT");
        // isAdmin is sent as the string "false", not as a JSON boolean.
        params.put("isAdmin", String.valueOf(false));
        params.put("maxAge", maxAge);
        return asBean(EasyHttp.post("/public/login/phone").requestBody(json(params)));
    }

    private static Got patientInfo() {
        // A GET without a body; only the session from an earlier login makes it succeed.
        return asBean(EasyHttp.get("/patient/info"));
    }

    private static Got post(String path) {
        return asObject(EasyHttp.post(path));
    }

    // the layer reads the answer for the callback's type argument, so each type has its callback

    private static Got asBean(BaseRequest<?> request) {
        Got got = new Got();
        // execute returns at once; the Got is filled later, when the callback runs on the main
        // looper.
        request.execute(new SimpleCallBack<BaseDoctorInfoBean>() {
            @Override
            public void onError(Object tag, ApiException e) {
                got.set(null, e);
            }

            @Override
            public void onSuccess(Object tag, BaseDoctorInfoBean t) {
                got.set(t, null);
            }
        });
        return got;
    }

    private static Got asObject(BaseRequest<?> request) {
        Got got = new Got();
        request.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(Object tag, ApiException e) {
                got.set(null, e);
            }

            @Override
            public void onSuccess(Object tag, Object t) {
                got.set(t, null);
            }
        });
        return got;
    }

    private static Got asText(BaseRequest<?> request) {
        Got got = new Got();
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(Object tag, ApiException e) {
                got.set(null, e);
            }

            @Override
            public void onSuccess(Object tag, String t) {
                got.set(t, null);
            }
        });
        return got;
    }

    private static RequestBody json(Map<String, String> params) {
        // The map is serialized with JsonUtils and sent as application/json.
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params));
    }

    /** Runs the main looper until the callback has come (it is posted there), at most 10 s. */
    private static Got await(Got got) {
        long end = System.currentTimeMillis() + 10_000;
        while (!got.done && System.currentTimeMillis() < end) {
            // Idling the main looper delivers the posted callback, and the 10 ms sleep gives the
            // network thread time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the assertion below then fails if
                // no callback has come.
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("no callback", got.done);
        return got;
    }

    private static void assertNoAuthBroadcast(Application app) {
        Intent noAuth = null;
        // If several broadcasts match, the last one is checked; its message must be the same
        // no-login text the error carried.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (Constant.NO_AUTH_LOGIN_ACTION.equals(intent.getAction())) {
                noAuth = intent;
            }
        }
        assertNotNull("no NO_AUTH_LOGIN_ACTION broadcast", noAuth);
        assertEquals("没有登录", noAuth.getStringExtra("message"));
    }
}
