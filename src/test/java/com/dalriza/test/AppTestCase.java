package com.dalriza.test;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A test on the app's Application, which Robolectric makes anew for each test. ARouter keeps the
 * first one it was set up with, so it is released after each test and set up again by the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @After
    public void releaseRouter() {
        ARouter.getInstance().destroy();
    }
}
