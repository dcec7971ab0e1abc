package com.galnelor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.test.BackendCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * A test on the app against a fresh backend stand-in, with a patient logged in as the login page
 * does it (the SMS code, the login, and what LoginViewModel keeps).
 */
public abstract class PatientCase extends BackendCase {
    /** Navigates to the route as the app does and starts the activity it opened. */
    protected <A extends Activity> A open(String route) {
        return this.<A>openController(route).get();
    }

    /** The same, with the activity's controller (to take it through its lifecycle). */
    protected <A extends Activity> ActivityController<A> openController(String route) {
        ARouter.getInstance().build(route).navigation();
        return startedController();
    }

    /** Starts the activity that the app asked for last. */
    protected <A extends Activity> A started() {
        return this.<A>startedController().get();
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> ActivityController<A> startedController() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        try {
            Class<A> type = (Class<A>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out as on a screen, so its rows exist. */
    protected static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    protected static void assertHolds(String what, BooleanSupplier condition) {
        waitFor(condition);
        assertTrue(what, condition.getAsBoolean());
    }
}
