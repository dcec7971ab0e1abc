package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.test.BackendCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's pages against a fresh backend stand-in, logged in as the seeded patient p1001
 * (张三). Every ARouter navigation the app asks for is recorded (a PretreatmentService), so a route
 * served by another part (/web/Web, /systemMessage/...) can be checked without its page.
 */
public abstract class UserPageCase extends BackendCase {
    static final String PHONE = "13800000000";
    static final List<Postcard> ASKED = new ArrayList<>();

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void registerRoutesAndLogIn() throws Exception {
        ASKED.clear();
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, AskedRoot.class.getName());
        register.invoke(null, AskedProviders.class.getName());
        login(PHONE);
    }

    /** The next activity the app asked to start, which must be expected. */
    Intent nextIntent(Class<?> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The next activity the app asked to start, started as the host starts it. */
    <T extends Activity> T nextActivity(Class<T> expected) throws InterruptedException {
        return Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
    }

    /** Opens the page at path through ARouter, as the app's callers do. */
    <T extends Activity> ActivityController<T> open(String path, Class<T> expected) throws InterruptedException {
        ARouter.getInstance().build(path).navigation();
        return Robolectric.buildActivity(expected, nextIntent(expected)).setup();
    }

    /** Leaves the page for another and comes back to it (onRestart). */
    static void comeBack(ActivityController<?> page) {
        page.pause().stop().restart().start().resume();
    }

    /** The last navigation asked for, which must be to path. */
    static Postcard asked(String path) {
        assertEquals(path, ASKED.isEmpty() ? null : ASKED.get(ASKED.size() - 1).getPath());
        return ASKED.get(ASKED.size() - 1);
    }

    /** Lays the list out tall enough for every row and gives the row showing text, or null. */
    static View row(RecyclerView list, String text) {
        // lets a row's change (its animation) come to an end first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Types text into the form row titled title. */
    static void fill(RecyclerView form, String title, String text) {
        ((EditText) row(form, title).findViewById(com.dalriza.base.R.id.base_provider_et_name)).setText(text);
    }

    static int rowCount(RecyclerView list) {
        row(list, "\u0000");
        return list.getChildCount();
    }

    /** Whether the view, or one inside it, shows text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Records each navigation and lets it go on. */
    public static class AskedRecorder implements PretreatmentService {
        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            ASKED.add(postcard);
            return true;
        }

        @Override
        public void init(Context context) {
        }
    }

    private static final RouteMeta RECORDER = RouteMeta.build(RouteType.PROVIDER, AskedRecorder.class, "/usertest/asked", "usertest", null, -1, Integer.MIN_VALUE);

    public static class AskedRoot implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            routes.put("usertest", AskedGroup.class);
        }
    }

    public static class AskedGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/usertest/asked", RECORDER);
        }
    }

    public static class AskedProviders implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            providers.put(PretreatmentService.class.getName(), RECORDER);
        }
    }
}
