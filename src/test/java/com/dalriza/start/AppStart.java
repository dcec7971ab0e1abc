package com.dalriza.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.view.DelEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start, as the host does it (`mvn -Pstart test`): Robolectric creates the Application named
 * in the manifest and launches the launcher activity; from there each screen that the app opens
 * is launched in turn, with the backend stand-in running and the app pointed at it. A person's
 * part is played where a screen waits for one: the consent is agreed to, the guide is paged to
 * its end and its start button tapped, the login form is filled with the code the stand-in "sent",
 * and on the main screen each tab is tapped. Each screen is saved as a PNG under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File out = new File("target/start");
    private final List<String> reached = new ArrayList<>();

    private static final String PHONE = "13800000000";
    private BackendServer server;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        server = BackendServer.start();
        System.setProperty("easyhttp.baseUrl", server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 0; intent != null && step < 10; step++) {
            Activity activity = launch(intent);
            save(activity.getWindow().getDecorView(), step + "-" + activity.getClass().getSimpleName());
            intent = next(app);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (intent == null && dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), step + "-" + activity.getClass().getSimpleName() + "-dialog");
                click(dialog.getWindow().getDecorView(), "base_dialog_secret_tv_agree");
                intent = next(app);
            }
            if (intent == null && click(activity.getWindow().getDecorView(), "main_guide_iv_start")) {
                intent = next(app);
            }
            if (intent == null && find(activity, "user_login_send") != null) {
                intent = logIn(activity, app);
            }
            if (intent == null && find(activity, "base_tab_ll_me") != null) {
                for (String tab : new String[]{"base_tab_ll_record", "base_tab_ll_me"}) {
                    find(activity, tab).performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    save(activity.getWindow().getDecorView(), step + "-" + activity.getClass().getSimpleName() + "-" + tab);
                }
            }
        }
        server.stop();
        System.out.println("Screens reached: " + String.join(" -> ", reached));
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    /** Asks for a code, enters the one the stand-in logged, ticks the agreement and logs in. */
    private Intent logIn(Activity login, Application app) throws Exception {
        ((DelEditView) find(login, "user_login_phone")).editText.setText(PHONE);
        find(login, "user_login_send").performClick();
        for (int i = 0; i < 100 && server.smsCode(PHONE) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((DelEditView) find(login, "user_login_sms_code")).editText.setText(server.smsCode(PHONE));
        ((CheckBox) find(login, "cb_protocol")).setChecked(true);
        find(login, "user_login_ll_login_container").performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = next(app);
        }
        return next;
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // Android takes an activity that finishes in onCreate no further (no start, no resume).
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reached.add(type.getSimpleName());
        return activity;
    }

    private Intent next(Application app) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Taps the view with the id name, after paging its ViewPager, if any, to the last page.
     */
    private boolean click(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            return false;
        }
        ViewPager pager = findPager(root);
        if (pager != null && pager.getAdapter() != null) {
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.performClick();
    }

    private ViewPager findPager(View view) {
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

    private void save(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
