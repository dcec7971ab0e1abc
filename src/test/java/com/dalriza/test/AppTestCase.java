package com.dalriza.test;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.receiver.BleStateChangeReceiver;
import com.dalriza.base.receiver.NetStateChangeReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * A test on the app's Application, which Robolectric makes anew for each test. ARouter keeps the
 * first one it was set up with, so it is released after each test and set up again by the next;
 * the network and BLE receivers keep "registered" per process, so it is cleared for the new one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @Before
    public void unregisterReceivers() {
        ReflectionHelpers.setStaticField(NetStateChangeReceiver.class, "sRegistered", false);
        ReflectionHelpers.setStaticField(BleStateChangeReceiver.class, "sRegistered", false);
    }

    @After
    public void releaseRouter() {
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper's due tasks until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last tap asked ARouter for path: the activity of its route was started; its intent. */
    public static Intent assertAskedFor(String path) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        assertNotNull(path, started);
        assertEquals(path, postcard.getDestination().getName(), started.getComponent().getClassName());
        return started;
    }
}
