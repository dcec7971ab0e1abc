package com.galnelor.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.test.AppTestCase;
import com.dalriza.base.wheelview.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * For the follow-up tests: the screens a route opens, and a person's part on them: rows of a
 * list, the choice dialogs and the date-time wheels.
 */
final class FollowScreens {
    private FollowScreens() {
    }

    static void waitFor(BooleanSupplier condition) {
        AppTestCase.waitFor(condition);
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    /** Navigates to path as the app does, and starts the activity that the route opens. */
    static <A extends Activity> A open(Class<A> type, String path) {
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** Starts the activity that the app asked for last. */
    static <A extends Activity> A started(Class<A> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out with all its rows and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types into the row's field. */
    static void type(RecyclerView list, int position, String text) {
        ((TextView) row(list, position).findViewById(R.id.record_provider_et_name)).setText(text);
    }

    /** Taps the row with this label in the open choice dialog. */
    static void choose(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(com.dalriza.base.R.id.base_dialog_rlv_choice);
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View choice = row(choices, i);
            if (label.equals(text(choice, com.dalriza.base.R.id.base_item_choice))) {
                choice.performClick();
                return;
            }
        }
        fail("no choice " + label);
    }

    /** Today at hour:minute in China time, as the wheels of the time dialog show it. */
    static Calendar today(int hour, int minute) {
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at;
    }

    /** Turns the wheels of the open time dialog to at and confirms. */
    static void pickTime(Calendar at) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        wheel(dialog, com.dalriza.base.R.id.base_wheel_year, at.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
        wheel(dialog, com.dalriza.base.R.id.base_wheel_month, at.get(Calendar.MONTH));
        wheel(dialog, com.dalriza.base.R.id.base_wheel_day, at.get(Calendar.DAY_OF_MONTH) - 1);
        wheel(dialog, com.dalriza.base.R.id.base_wheel_hour, at.get(Calendar.HOUR_OF_DAY));
        wheel(dialog, com.dalriza.base.R.id.base_wheel_minute, at.get(Calendar.MINUTE));
        dialog.findViewById(com.dalriza.base.R.id.tv_sure).performClick();
    }

    private static void wheel(Dialog dialog, int id, int index) {
        WheelView wheel = dialog.findViewById(id);
        wheel.setCurrentItem(index);
        assertEquals(index, wheel.getCurrentItem());
    }
}
