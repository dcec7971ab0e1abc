/*
 * Flips the soft keyboard for an activity through the input method service, showing it if hidden
 * and hiding it if shown.
 */
package com.dalriza.base.utils;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘收起与弹出
 */
public class InputSofeManager {
    public static void showOrHide(Activity context) {
        InputMethodManager service = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        service.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
