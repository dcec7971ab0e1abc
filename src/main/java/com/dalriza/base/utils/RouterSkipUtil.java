/*
 * Opens the screen registered under the ARouter path "/wait/wait".
 */
package com.dalriza.base.utils;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterSkipUtil {
    public static void skipToWait() {
        ARouter.getInstance().build("/wait/wait")
                .navigation();
    }
}
