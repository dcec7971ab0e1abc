/*
 * Raises the soft keyboard for an EditText: the view is focused first, since the input method
 * serves the focused view, then the input method service is asked to show it.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputManagerUtil {
    /**
     * 自动弹出输入框
     **/
    public void showInput(EditText edit) {
        //自动获取焦点
        edit.requestFocus();
        InputMethodManager ims = (InputMethodManager)
                edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideInput(Context context) {
        InputMethodManager ims = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
