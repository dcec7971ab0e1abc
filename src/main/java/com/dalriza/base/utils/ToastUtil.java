package com.dalriza.base.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalriza.base.base.BaseApplication;

/**
 * Toasts on the application context; an empty message shows nothing.
 */
public class ToastUtil {
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int duration) {
        if (TextUtils.isEmpty(msg) || BaseApplication.getInstance() == null) {
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), msg, duration).show();
    }
}
