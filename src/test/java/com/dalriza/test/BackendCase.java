/*
 * Starts a new test backend before each test and points the HTTP client at it through a system
 * property, then clears the property and stops the server after the test. login drives the same
 * two requests the login page sends, first the SMS code and then the phone login, and stores in
 * MMKV what a logged-in session needs. Each request runs asynchronously, so its callback sets a
 * one-element array that waitFor polls.
 */
package com.dalriza.test;

import static org.junit.Assert.assertNotNull;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A test on the app against a fresh backend stand-in, with the app pointed at it; login logs a
 * patient in as the login page does (the SMS code, the login, and what LoginViewModel keeps).
 */
public abstract class BackendCase extends AppTestCase {
    /**
     * A new server for each test, so no test sees another's data.
     */
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("easyhttp.baseUrl", server.url());
    }

    @After
    public void stopBackend() {
        // The property is cleared before the server stops so that no later request is sent to a
        // closed address.
        System.clearProperty("easyhttp.baseUrl");
        server.stop();
    }

    /** Logs the phone's patient in (p1001 for 13800000000); a new phone makes a patient with no doctor. */
    protected void login(String phone) {
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", phone);
        sms.put("smsType", "LOGIN");
        // The callback can only write to an effectively final local, hence a one-element array as
        // the flag.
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
        // The code is read back from the server, which keeps the one it sent for this phone.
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
        // If the login never succeeded, waitFor returned at its limit and this fails with a clear
        // message instead of a null pointer below.
        assertNotNull("login failed", patient[0]);
        // The app reads these three keys as the session: the patient as JSON, its user id and the
        // logged-in flag.
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(patient[0]));
        MmkvHelper.getInstance().getMmkv().encode("userId", patient[0].getUserId());
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
    }

    /**
     * Serializes the map to JSON and sends it as an application/json body, the form both endpoints
     * take.
     */
    private static RequestBody json(Map<String, String> params) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(params));
    }
}
