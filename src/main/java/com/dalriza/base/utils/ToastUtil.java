package com.dalriza.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalriza.base.base.BaseApplication;

/**
 * Toasts on the application context; an empty message shows nothing. Callers toast from any
 * thread (the OSS callbacks among them): off the main thread the toast is posted to it.
 */
public class ToastUtil {
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int duration) {
        if (TextUtils.isEmpty(msg) || BaseApplication.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg, duration));
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), msg, duration).show();
    }
}
