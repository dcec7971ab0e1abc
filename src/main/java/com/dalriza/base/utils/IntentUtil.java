/*
 * Opens system screens; here, the dialler with a number already filled in.
 */
package com.dalriza.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统页面跳转工具类
 */
public class IntentUtil {

    /**
     * 打开拨号页面，号码已填好，由用户确认拨出
     */
    public static void callPhoneMethod(Activity activity, String phone) {
        // Unlike ACTION_CALL, ACTION_DIAL needs no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
