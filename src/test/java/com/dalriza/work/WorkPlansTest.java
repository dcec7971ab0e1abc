/*
 * Drives the work-plan screens (the day view, the add form, the all-plans tabs and the follow-up
 * record form) against the test backend, logged in as 13800000000, with the default time zone set
 * to China time. start builds the screen from the intent the app just started, and open builds one
 * directly. open also records each screen, so cleanUp can detach its observers from the sticky
 * patient channel of LiveDatabus, which outlives the test. Forms are filled through their
 * RecyclerView rows; a tap opens a wheel dialog, a choice dialog or another screen, and the
 * helpers answer these. Results are checked in the server's tasks and follows collections and in
 * the rows the app shows again.
 */
package com.dalriza.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.record.activity.RecordHealthyArchiveActivity;
import com.dalriza.test.BackendCase;
import com.dalriza.work.activity.WorkAddPlansActivity;
import com.dalriza.work.activity.WorkAllPlansActivity;
import com.dalriza.work.activity.WorkEditPlansActivity;
import com.dalriza.work.activity.WorkMainActivity;
import com.dalriza.work.fragment.WorkAllPlansClassifyFragment;
import com.google.gson.JsonObject;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Work plans through the real screens, against the backend stand-in: add a plan for a patient,
 * see it on its day and under its tab, cancel plans, record and change a plan's follow-up.
 * The app reads the times it is given as China time, as on the phones it was made for, so the
 * tests run in that zone.
 */
public class WorkPlansTest extends BackendCase {
    /**
     * Robolectric's application; its shadow hands out started intents and the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The JVM default zone before the test, restored in cleanUp.
     */
    private TimeZone zone;
    /** The screens brought up, whose "patient" observers are let go after the test. */
    private final List<Activity> screens = new ArrayList<>();

    @Before
    @Override
    public void startBackend() {
        // Order matters: the zone is switched first, then the backend starts, then login runs.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        super.startBackend();
        login("13800000000");
    }

    @After
    public void cleanUp() {
        // Restoring the zone keeps later tests in the default zone they expect.
        TimeZone.setDefault(zone);
        // The bus outlives the test; the screens, never destroyed here, would still observe it.
        for (Activity screen : screens) {
            // These screens are never destroyed, so without this their observers would stay on the
            // shared bus into the next test.
            LiveDatabus.getInstance().withSticky("patient", ArouteManualRecordBean.class).removeObservers((LifecycleOwner) screen);
        }
    }

    @Test
    public void aPlanAddedForAPatientShowsOnItsDayAndUnderThePendingTab() throws InterruptedException {
        // A null intent: the main screen is built directly, not started by the app.
        WorkMainActivity main = open(WorkMainActivity.class, null);
        click(main, "添加");
        // The tap just asked for the add form; start takes that intent, so the form gets the
        // extras the app gave it.
        WorkAddPlansActivity form = start(WorkAddPlansActivity.class);

        // Row 0 of the form is the patient row, and tapping it starts the patient picker.
        clickRow(form.findViewById(R.id.work_rlv_add_scheme), 0);
        RecordHealthyArchiveActivity picker = start(RecordHealthyArchiveActivity.class);
        RecyclerView patients = picker.findViewById(R.id.record_rlv_SearchPatient);
        // More than 2 rows makes sure index 1 exists once the search list has loaded.
        waitFor(() -> patients.getAdapter().getItemCount() > 2);
        clickRow(patients, 1); // 王芳
        // The patient chosen on the picker shows up on the add form, which stayed open underneath.
        assertEquals("王芳", text(row(form.findViewById(R.id.work_rlv_add_scheme), 0), R.id.base_tv_patientName));

        clickRow(form.findViewById(R.id.work_rlv_add_scheme), 1);
        chooseInList(1); // 语音随访
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // pickTime always takes year wheel item 1 (next year), January and day 1, so this plan
        // runs from 09:00 to 10:00 on next year's January 1st, and the calendar below looks up
        // that day.
        pickTime(form, 2, 9);
        pickTime(form, 3, 10);
        ((EditText) form.findViewById(R.id.work_et_create)).setText("复诊前电话提醒");
        form.findViewById(R.id.work_tv_create_note).performClick();
        // Creating is asynchronous; the form finishing marks success.
        waitFor(form::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // The plan's day, picked on the calendar.
        click(main, "日历");
        // The calendar is a popup window, and the first child of its content view is the
        // DatePicker.
        View calendar = shadowOf(app).getLatestPopupWindow().getContentView();
        ((DatePicker) ((ViewGroup) calendar).getChildAt(0)).updateDate(nextYear, Calendar.JANUARY, 1);
        // Confirming the date reloads the day's list for it.
        click(calendar, "确定");
        RecyclerView day = main.findViewById(R.id.work_activity_main_rlv_plans);
        // Two items: a header at 0 carrying the day's summary, and the one plan at 1.
        waitFor(() -> day.getAdapter().getItemCount() == 2);
        View row = row(day, 1);
        assertEquals("王芳", text(row, R.id.work_main_tv_patientName));
        assertEquals("待完成", text(row, R.id.work_main_tv_taskStatus));
        assertEquals("语音随访", text(row, R.id.work_main_tv_contact));
        // Start and end are each shown as MM-dd HH:mm and joined by a dash, so 09:00 and 10:00 on
        // January 1st read 01-01 09:00-01-01 10:00.
        assertEquals("01-01 09:00-01-01 10:00", text(row, R.id.work_main_tv_clinicTime));
        // 0/1 means the day has one plan and none of it is done.
        assertEquals("今日任务 0/1", text(row(day, 0), R.id.work_main_tv_task_process));
        assertTrue(text(row(day, 0), R.id.work_main_tv_year).startsWith(String.valueOf(nextYear)));

        click(main, "全部");
        WorkAllPlansActivity all = start(WorkAllPlansActivity.class);
        ((ViewPager) all.findViewById(R.id.work_vp_all_schemes)).setCurrentItem(2); // 待完成
        // tabList waits until the fragment with TYPE 2 has a view, since pages are only created as
        // the pager needs them.
        RecyclerView pending = tabList(all, 2);
        waitFor(() -> pending.getAdapter().getItemCount() > 0);
        assertEquals("王芳", text(row(pending, 0), R.id.work_main_tv_patientName));
        assertEquals("复诊前电话提醒", text(row(pending, 0), R.id.work_main_tv_clinicDescribe));
        // A count of 2 also proves no other pending plan is listed.
        assertEquals(2, pending.getAdapter().getItemCount()); // the plan and the "no more" footer
    }

    @Test
    public void planFormRefusesNoPatientEndBeforeStartEmptyContentAndShowsTheBackendsRefusal() throws InterruptedException {
        // A patient picked for an earlier form is not taken for this one.
        LiveDatabus.getInstance().withSticky("patient", ArouteManualRecordBean.class)
                .setValue(new ArouteManualRecordBean("", "王芳", "p1002"));
        // The sticky value set above would reach the form as soon as it observes; the first
        // refusal shows the form does not take it.
        WorkAddPlansActivity form = open(WorkAddPlansActivity.class, null);
        View submit = form.findViewById(R.id.work_tv_create_note);
        // With nothing filled in, the patient is the first thing checked.
        submit.performClick();
        assertEquals("请选择用户", ShadowToast.getTextOfLatestToast());

        // The patient row opens the picker; the test then answers on the bus itself with p9999, a
        // patient the server does not have.
        clickRow(form.findViewById(R.id.work_rlv_add_scheme), 0);
        LiveDatabus.getInstance().withSticky("patient", ArouteManualRecordBean.class)
                .setValue(new ArouteManualRecordBean("", "无名", "p9999")); // as the picker answers
        clickRow(form.findViewById(R.id.work_rlv_add_scheme), 1);
        chooseInList(0);
        pickTime(form, 2, 10);
        // The end at 09:00 comes before the 10:00 start on the same day, so the order check
        // refuses the plan.
        pickTime(form, 3, 9);
        submit.performClick();
        assertEquals("开始时间应小于结束时间", ShadowToast.getTextOfLatestToast());

        // End moved to 11:00, so the next refusal is the empty content.
        pickTime(form, 3, 11);
        submit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // The plan count is taken before the last submit, so the refused create can be shown to
        // have added nothing.
        int plans = server.collection("tasks").size();
        ((EditText) form.findViewById(R.id.work_et_create)).setText("复诊");
        submit.performClick();
        // The server's own message for the unknown patient reaches the toast, and the form stays
        // open.
        waitFor(() -> "患者不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("患者不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(plans, server.collection("tasks").size());
    }

    @Test
    public void the31stTurnedToFebruaryIsTakenAsFebruarysLastDay() {
        WorkAddPlansActivity form = open(WorkAddPlansActivity.class, null);
        // Row 2 is the start time, and tapping it opens the wheel dialog.
        clickRow(form.findViewById(R.id.work_rlv_add_scheme), 2);
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.base_wheel_year)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.base_wheel_month)).setCurrentItem(0);
        ((WheelView) wheels.findViewById(R.id.base_wheel_day)).setCurrentItem(30); // January 31st
        ((WheelView) wheels.findViewById(R.id.base_wheel_month)).setCurrentItem(1); // then February
        ((WheelView) wheels.findViewById(R.id.base_wheel_hour)).setCurrentItem(9);
        ((WheelView) wheels.findViewById(R.id.base_wheel_minute)).setCurrentItem(0);
        // Confirming after the month change must bring day 31 down to February's last day.
        wheels.findViewById(R.id.tv_sure).performClick();

        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // getActualMaximum gives 28, or 29 in a leap year, so the check holds in either year.
        int lastDay = new GregorianCalendar(nextYear, Calendar.FEBRUARY, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        String shown = nextYear + "-02-" + lastDay + " 09:00:00";
        // withText matches the whole text, so the yyyy-MM-dd HH:mm:ss form is checked as well as
        // the day.
        assertNotNull(shown, withText(row(form.findViewById(R.id.work_rlv_add_scheme), 2), shown));
    }

    @Test
    public void cancellingAPlanWithAListedOrATypedReasonShowsItCancelled() throws InterruptedException {
        long now = System.currentTimeMillis();
        // One and two minutes from now, ending two hours on: the test expects 复查血糖 at row 1 and
        // 上门测血压 at row 2 of today's list.
        addPlan(now + 60_000, now + 7_200_000, "复查血糖");
        addPlan(now + 120_000, now + 7_200_000, "上门测血压");
        WorkMainActivity main = open(WorkMainActivity.class, null);
        RecyclerView day = main.findViewById(R.id.work_activity_main_rlv_plans);
        // Three items: the header plus the two plans.
        waitFor(() -> day.getAdapter().getItemCount() == 3);

        // Reason 0 is a listed reason, sent as it reads in the list.
        cancel(day, 1, 0); // 患者无法联系
        waitFor(() -> "已取消".equals(text(row(day, 1), R.id.work_main_tv_taskStatus)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("患者无法联系", plan("复查血糖").get("cancelReason").getAsString());

        // Reason 3 needs a typed reason, so a second dialog opens.
        cancel(day, 2, 3); // 其他原因: typed
        Dialog typed = ShadowDialog.getLatestDialog();
        // An empty reason is refused with a toast, and the same dialog is used for the retry.
        typed.findViewById(R.id.work_dialog_tv_sure).performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) typed.findViewById(R.id.work_dialog_et_cancel)).setText("患者住院");
        typed.findViewById(R.id.work_dialog_tv_sure).performClick();
        waitFor(() -> "已取消".equals(text(row(day, 2), R.id.work_main_tv_taskStatus)));
        // Cancelling changes the plan's status on the server rather than removing the plan.
        assertEquals("CANCEL", plan("上门测血压").get("status").getAsString());
        assertEquals("患者住院", plan("上门测血压").get("cancelReason").getAsString());
    }

    @Test
    public void aFollowUpRecordedFromAPlanIsSavedAndCanBeChanged() throws InterruptedException {
        long now = System.currentTimeMillis();
        // Started a minute ago and ending in three hours, so the plan is under way now.
        addPlan(now - 60_000, now + 10_800_000, "电话随访血压");
        WorkMainActivity main = open(WorkMainActivity.class, null);
        RecyclerView day = main.findViewById(R.id.work_activity_main_rlv_plans);
        waitFor(() -> day.getAdapter().getItemCount() == 2);

        // The status label on the plan row is what opens the record form.
        row(day, 1).findViewById(R.id.work_main_tv_taskStatus).performClick();
        WorkEditPlansActivity record = start(WorkEditPlansActivity.class);
        // Row 1 is the follow-up method; list item 2 is stored as DOOR.
        clickRow(record.findViewById(R.id.work_rlv_add_scheme), 1);
        chooseInList(2); // 上门随访
        // Row 3 is the end time, confirmed as the wheels first stand.
        clickRow(record.findViewById(R.id.work_rlv_add_scheme), 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick(); // ends now
        // Row 4 is the patient's state; list item 0 is stored as HEALTH.
        clickRow(record.findViewById(R.id.work_rlv_add_scheme), 4);
        chooseInList(0); // 良好
        record.findViewById(R.id.work_tv_create_note).performClick();
        waitFor(record::isFinishing);
        assertEquals("创建随访记录成功", ShadowToast.getTextOfLatestToast());
        // The follow-up is found by the plan's id; this same object is read again at the end to
        // see the change.
        JsonObject follow = server.find("follows", "taskId", plan("电话随访血压").get("id").getAsString());
        assertEquals("DOOR", follow.get("type").getAsString());
        assertEquals("HEALTH", follow.get("userStatus").getAsString());
        // No content was typed, yet the record holds the plan's content.
        assertEquals("电话随访血压", follow.get("content").getAsString());

        // The day's plans again: today picked on the calendar.
        click(main, "日历");
        // Confirming the calendar without changing it reloads today's plans.
        click(shadowOf(app).getLatestPopupWindow().getContentView(), "确定");
        // Once a follow-up is recorded, the plan shows as done after the reload.
        waitFor(() -> "已完成".equals(text(row(day, 1), R.id.work_main_tv_taskStatus)));
        row(day, 1).findViewById(R.id.work_main_tv_taskStatus).performClick();
        WorkEditPlansActivity change = start(WorkEditPlansActivity.class);
        // The same form, opened from a done plan, is titled for changing the record and shows its
        // saved method.
        assertEquals("修改随访记录", text(change.findViewById(R.id.work_topToolbar), R.id.base_tb_title));
        assertNotNull(withText(row(change.findViewById(R.id.work_rlv_add_scheme), 1), "上门随访"));
        ((EditText) change.findViewById(R.id.work_et_create)).setText("上门随访：血压平稳");
        change.findViewById(R.id.work_tv_create_note).performClick();
        waitFor(change::isFinishing);
        assertEquals("修改随访记录成功", ShadowToast.getTextOfLatestToast());
        // The change is saved on the follow-up found earlier, not on a new record.
        assertEquals("上门随访：血压平稳", follow.get("content").getAsString());
    }

    // ---- helpers ----

    /** Long-presses the day's row, chooses 删除 on its menu and the reason at this index. */
    private void cancel(RecyclerView day, int position, int reason) {
        // A long press opens a popup menu, not a dialog.
        row(day, position).performLongClick();
        click(shadowOf(app).getLatestPopupWindow().getContentView(), "删除");
        chooseInList(reason);
    }

    /** Taps the row at this index of the list dialog shown last (methods, statuses, reasons). */
    private static void chooseInList(int position) {
        // base_dialog_rlv_choice is the shared choice list of the method, state and reason
        // dialogs.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_rlv_choice), position);
    }

    /** Taps the form's time row and confirms next year's January 1st at hour:00. */
    private static void pickTime(Activity form, int rowIndex, int hour) {
        // Every call takes year item 1, month 0, day 0 and minute 0, and only the hour varies, so
        // all times fall on the same day.
        clickRow(form.findViewById(R.id.work_rlv_add_scheme), rowIndex);
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.base_wheel_year)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.base_wheel_month)).setCurrentItem(0);
        ((WheelView) wheels.findViewById(R.id.base_wheel_day)).setCurrentItem(0);
        ((WheelView) wheels.findViewById(R.id.base_wheel_hour)).setCurrentItem(hour);
        ((WheelView) wheels.findViewById(R.id.base_wheel_minute)).setCurrentItem(0);
        wheels.findViewById(R.id.tv_sure).performClick();
    }

    /** The screen the app started last, brought up. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // once; a null here fails on getComponent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Every screen built is kept for cleanUp.
        screens.add(screen);
        return screen;
    }

    /** The list of the all-plans tab at this index, once it has come up. */
    private static RecyclerView tabList(WorkAllPlansActivity all, int tab) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment fragment : all.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, because the list is read from that
                // view.
                if (fragment instanceof WorkAllPlansClassifyFragment && fragment.getArguments().getInt("TYPE") == tab && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getView().findViewById(R.id.work_rlv_all_plan_child);
    }

    /** The plan of the logged-in user with this content, as the backend keeps it. */
    private JsonObject plan(String content) {
        // Plans are matched by content, so each test gives its plans distinct texts.
        return server.find("tasks", "content", content);
    }

    /** Makes a plan for the logged-in patient through the app's HTTP layer. */
    private static void addPlan(long start, long end, String content) {
        // Times are epoch milliseconds sent as strings.
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("startTime", String.valueOf(start));
        body.addProperty("endTime", String.valueOf(end));
        body.addProperty("patientUserId", "p1001");
        body.addProperty("type", "CLINIC");
        // The request is synchronous, so the plan exists before the screen that lists it is
        // opened.
        EasyHttp.post("/patient/task")
                .requestBody(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .syncRequest(true).execute(IGNORE);
    }

    private static void click(Activity activity, String label) {
        // Searches the whole window, so any label showing on it, the toolbar included, can be
        // matched.
        click(activity.getWindow().getDecorView(), label);
    }

    private static void click(View root, String label) {
        View view = withText(root, label);
        if (view == null) {
            // A missing label fails with the label named, rather than with a NullPointerException.
            throw new AssertionError("no view shows " + label);
        }
        view.performClick();
    }

    private static View withText(View view, String label) {
        // Depth-first and exact on the full text; the first match in child order wins.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Before the first layout the width is 0, so 1080 is used instead.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        // A height spec of 0 is UNSPECIFIED; the layout to 6000 pixels then lets the layout
        // manager attach rows by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, width, 6000);
        // findViewByPosition returns null for a position that has not been laid out, and callers
        // such as clickRow then fail.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static final SimpleCallBack<Object> IGNORE = new SimpleCallBack<Object>() {
        @Override
        public void onError(Object tag, ApiException e) {
            // Any HTTP error while adding a plan fails the test at once, since the request is
            // synchronous.
            throw new AssertionError(e.getMessage());
        }

        @Override
        public void onSuccess(Object tag, Object data) {
        }
    };
}
