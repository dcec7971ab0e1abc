/*
 * Reports from the stored flag whether a user is logged in, and opens the login screen through
 * ARouter.
 */
package com.dalriza.base.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.storage.MmkvHelper;

/**
 * The login state, kept in MMKV under "isLogin".
 */
public class LoginInstantUtil {
    private static class SingleHolder {
        private static final LoginInstantUtil instance = new LoginInstantUtil();
    }

    public static LoginInstantUtil getInstant() {
        return SingleHolder.instance;
    }

    public boolean isLogin() {
        // An unset flag reads as false, so a fresh install counts as logged out.
        return MmkvHelper.getInstance().getMmkv().decodeBool("isLogin", false);
    }

    public void skipToLogin() {
        ARouter.getInstance().build("/login/Login").navigation();
    }
}
