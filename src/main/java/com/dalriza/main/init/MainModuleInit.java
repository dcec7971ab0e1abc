/*
 * Runs the app module's start-up work in two phases. The early phase registers AppManager for
 * activity lifecycle callbacks. The low phase installs the default crash handler and starts the
 * SDK's authentication. Both phases return false.
 */
package com.dalriza.main.init;

import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.utils.AppManager;
import com.dalriza.base.utils.MyUncaughtExceptionHandler;
import com.dalriza.common.init.IModuleInit;
import com.dortano.multicriteriasdk.MulticriteriaSDKManager;

/**
 * The app module's init: it tracks the open activities and keeps a log of crashes.
 */
public class MainModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(BaseApplication application) {
        application.registerActivityLifecycleCallbacks(AppManager.getInstance());
        return false;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
        // isAuthDortano is written only when the SDK reports back, and it records whether
        // authentication succeeded.
        MulticriteriaSDKManager.initAndAuthentication(application, status -> application.isAuthDortano = status.isSuccess());
        return false;
    }
}
