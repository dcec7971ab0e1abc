package com.dalriza.record;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * For the records tests: a login session with the backend stand-in (as the login screen gets one,
 * through the app's HTTP layer, whose cookie the later requests carry), and waiting on the main
 * looper for an answer.
 */
final class RecordSession {
    private RecordSession() {
    }

    static void login(BackendServer server, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsType", "LOGIN");
        EasyHttp.post("/public/sms/send").params(params).syncRequest(true).execute(IGNORE);
        params.put("code", server.smsCode(phone));
        EasyHttp.post("/public/login/phone").params(params).syncRequest(true).execute(IGNORE);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final SimpleCallBack<Object> IGNORE = new SimpleCallBack<Object>() {
        @Override
        public void onError(Object tag, ApiException e) {
            throw new AssertionError("login: " + e.getMessage());
        }

        @Override
        public void onSuccess(Object tag, Object data) {
        }
    };
}
