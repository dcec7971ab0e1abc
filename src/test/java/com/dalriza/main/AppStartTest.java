/*
 * Runs the launch flow on the real Application: the consent dialog SplashActivity shows, the guide
 * pager, MainActivity's first-start check, and the ARouter routes that return the three tab
 * fragments. After each step the main looper runs a second of posted work before the next recorded
 * start is read. Each following screen is then built by hand from that intent. The MMKV keys
 * init_protocol and isLogin are read back to show what agreeing, declining and the first start
 * stored.
 */
package com.dalriza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.home.fragment.HomeFragment;
import com.dalriza.main.activity.GuideActivity;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.main.activity.SplashActivity;
import com.dalriza.record.fragment.RecordPersonalFileFragment;
import com.dalriza.user.activity.LoginActivity;
import com.dalriza.user.fragment.UserFragment;

import com.dalriza.test.AppTestCase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start through the real Application (from the manifest) and SplashActivity.
 */
public class AppStartTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        // Running a second of main-looper time lets starts posted with a delay of up to one second
        // happen. The method returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void agreeingLeadsThroughTheGuideToMainAndThenToLogin() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // setup() on the splash shows the consent dialog, which becomes the latest dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.base_dialog_secret_tv_agree).performClick();

        Intent guideIntent = nextStarted();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // Agreeing stores init_protocol as true.
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("init_protocol", false));
        assertTrue(splash.get().isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // The id may belong to a wrapper around the pager, so the pager is searched for beneath
        // it.
        ViewPager pager = findPager(guide.findViewById(R.id.mian_guide_vpDescribe));
        // Jumps to the last page without animation before the start button is tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // Idling lets the page-change work run before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.main_guide_iv_start).performClick();
        Intent mainIntent = nextStarted();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        // the first start of a version asks for a fresh login; finishing in onCreate, main goes no
        // further (Android neither starts nor resumes it)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).create().get();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The default of true means this passes only if false was actually stored under isLogin.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", true));
    }

    @Test
    public void decliningClosesTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_secret_tv_cancel).performClick();
        // Declining starts no activity at all.
        assertNull(nextStarted());
        assertTrue(splash.get().isFinishing());
        // With a default of false this passes whether the key was never written or was written
        // false.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("init_protocol", false));
    }

    @Test
    public void eachTabRouteGivesItsFragment() {
        // For a fragment route, navigation() returns a new fragment instance instead of starting
        // an activity.
        assertTrue(ARouter.getInstance().build("/home/Home").navigation() instanceof HomeFragment);
        assertTrue(ARouter.getInstance().build("/reocde/personalFile").navigation() instanceof RecordPersonalFileFragment);
        assertTrue(ARouter.getInstance().build("/user/User").navigation() instanceof UserFragment);
    }

    /**
     * Depth-first search returning the first ViewPager found at or below the view, or null if
     * there is none.
     */
    private static ViewPager findPager(android.view.View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
