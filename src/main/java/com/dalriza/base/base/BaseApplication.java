package com.dalriza.base.base;

import android.app.Application;

import com.dalriza.common.config.ModuleLifecycleConfig;

/**
 * The app's Application: it runs each module's init, ahead and then low.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    /**
     * Set when the Dortano multicriteria SDK has authenticated this app.
     */
    public boolean isAuthDortano;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
    }
}
