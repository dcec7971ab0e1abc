/*
 * Runs login, logout and unregistration through the real LoginActivity and MainActivity against
 * the test backend, checking what the app keeps in MMKV. submitLogin types the phone and asks for
 * an SMS code. It waits until the server has logged the request and the send toast shows, then
 * types the server's code or a given wrong one, ticks the protocol box and taps login. Robolectric
 * only records activity starts, so nextStarted polls the shadow application for the next intent,
 * and the tests build MainActivity themselves when they need it.
 */
package com.dalriza.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.view.DelEditView;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.user.activity.LoginActivity;

import com.dalriza.test.BackendCase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, log out and unregister through the real screens, against the backend stand-in.
 */
public class LoginTest extends BackendCase {
    /**
     * Every login here uses this phone; the assertions expect it to map to patient p1001 (张三).
     */
    private static final String PHONE = "13800000000";
    /**
     * Robolectric's application; its shadow records the activities the app asks to start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test gets a new Application: ARouter is set up again with it. */

    private static void type(Activity activity, int id, String text) {
        ((DelEditView) activity.findViewById(id)).editText.setText(text);
    }

    /** Fills the login form with the code the stand-in "sent", or with the given one. */
    private LoginActivity submitLogin(String code) throws InterruptedException {
        // Built and set up directly rather than routed, so the page runs its full create-to-resume
        // cycle.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Log size taken before sending, so the wait below passes only on a request made by this
        // call.
        int before = server.log().size();
        type(login, R.id.user_login_phone, PHONE);
        login.findViewById(R.id.user_login_send).performClick();
        // Both conditions are needed: in the logout loop, a send toast could be left over from the
        // previous pass.
        waitFor(() -> server.log().size() > before && "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        // null means the code the server issued for PHONE, which is a correct login.
        type(login, R.id.user_login_sms_code, code == null ? server.smsCode(PHONE) : code);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        // Login is the container layout's click; its answer is asynchronous, so callers wait on
        // its effects.
        login.findViewById(R.id.user_login_ll_login_container).performClick();
        return login;
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes the intent it returns, so it is read only inside the wait.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void rightCodeLogsInAndOpensMain() throws InterruptedException {
        LoginActivity login = submitLogin(null);
        // The started intent proves navigation to the main screen, and login must finish itself.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // isLogin is read with a default of false, so true means the key was written.
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
        assertEquals("p1001", MmkvHelper.getInstance().getMmkv().decodeString("userId"));
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo").contains("张三"));
        assertEquals("DLQ-PATIENT-p1001", MmkvHelper.getInstance().getMmkv().decodeString("pushAlias"));

        // the main screen fetches the patient's info again (GET /patient/info) and keeps it
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", "");
        MmkvHelper.getInstance().getMmkv().encode(AppUtils.getVersionName(app), true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // doctorInfo was blanked just above, so it can contain 张三 again only if MainActivity
        // fetched and stored it again.
        waitFor(() -> MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo").contains("张三"));
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo").contains("13800000000"));
    }

    @Test
    public void wrongCodeStaysWithTheServersMessage() throws InterruptedException {
        LoginActivity login = submitLogin("000000");
        // The wait ensures the server's message, not the earlier send toast, is the latest toast.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Null means no activity was started at all after the refused code.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false));
    }

    @Test
    public void logoutAndUnregisterFromTheMeTabReturnToLogin() throws InterruptedException {
        // Both rows end with the same confirm dialog and a return to login, so one loop checks
        // each; unregistering comes second so its effect can be checked after the loop.
        for (String row : new String[]{"退出账号", "注销账号"}) {
            submitLogin(null);
            nextStarted();
            MmkvHelper.getInstance().getMmkv().encode(AppUtils.getVersionName(app), true);
            MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(com.dalriza.base.R.id.base_tab_ll_me).performClick();
            // Idling the main looper lets the tab switch finish, so the tools list exists before
            // it is searched.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView tools = main.findViewById(R.id.user_rlv_tools);
            View rowView = findRow(tools, row);
            assertNotNull(row, rowView);
            rowView.performClick();
            // The row opens the shared confirm dialog, and only its confirm button logs the user
            // out.
            ShadowDialog.getLatestDialog().findViewById(com.dalriza.base.R.id.base_dialog_tv_CommonConfirm).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(main.isFinishing());
            // Read with a default of true, so false means isLogin was written as false.
            assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", true));
        }
        // the unregistered account is gone: its phone logs in as a new patient
        submitLogin(null);
        nextStarted();
        // The assertion accepts either a different user id or a doctorInfo without 张三; it fails
        // only if the old account came back whole.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeString("userId").equals("p1001")
                && MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo").contains("张三"));
    }

    private static View findRow(RecyclerView list, String title) {
        // Measure specs of 0 are UNSPECIFIED; the fixed 1080x4000 layout then makes the
        // RecyclerView attach rows, since without a layout it has no children to search.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only rows that have a user_tv_functionDescribe text whose content matches title
            // count; if no bound row shows it, null is returned.
            TextView text = child.findViewById(R.id.user_tv_functionDescribe);
            if (text != null && title.contentEquals(text.getText())) {
                return child;
            }
        }
        return null;
    }
}
