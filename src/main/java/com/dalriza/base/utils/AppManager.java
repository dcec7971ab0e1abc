/*
 * Tracks live activities through the Application's lifecycle callbacks, adding each one when it is
 * created and removing it when it is destroyed, so that finishAllActivity can end them together.
 * It must be registered before the first activity is created in order to see every one.
 */
package com.dalriza.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, from the Application's lifecycle callbacks, so that all can be
 * finished at once.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> mActivities = new ArrayList<>();

    /**
     * Holder idiom: the JVM creates the single instance lazily and thread-safely on the first
     * getInstance call.
     */
    private static class SingleHolder {
        private static final AppManager instance = new AppManager();
    }

    public static AppManager getInstance() {
        return SingleHolder.instance;
    }

    public void finishAllActivity() {
        // Loops over a copy, so the list can change meanwhile without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Later onActivityDestroyed calls for these activities then remove nothing.
        mActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
