package com.dalriza.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * For the records tests: a login session with the backend stand-in (as the login screen gets one,
 * through the app's HTTP layer, whose cookie the later requests carry), waiting on the main looper
 * for an answer, and checking that a tap asked ARouter for a page.
 */
final class RecordTestSupport {
    private RecordTestSupport() {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last tap asked ARouter for path: the activity registered at path was started (its
     * intent is returned), or, for a page of a module not in the build yet, ARouter's debug notice
     * of a path it has no route for names it (null is returned).
     */
    static Intent assertAskedFor(String path) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            assertNull(path, started);
            assertEquals(path, "There's no route matched!\n Path = [" + path + "]\n Group = [" + postcard.getGroup() + "]",
                    ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            return null;
        }
        assertEquals(path, postcard.getDestination().getName(), started.getComponent().getClassName());
        return started;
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
