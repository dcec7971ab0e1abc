package com.dalriza.test;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.receiver.BleStateChangeReceiver;
import com.dalriza.base.receiver.NetStateChangeReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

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
}
