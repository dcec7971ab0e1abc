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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * For the records tests: checking that a tap asked ARouter for a page.
 */
final class RecordTestSupport {
    private RecordTestSupport() {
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
}
