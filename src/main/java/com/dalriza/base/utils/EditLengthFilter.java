/*
 * An InputFilter for decimal input: a lone "." typed into an empty field becomes "0.", and once
 * the text has two digits after the decimal point, further input placed after the point is
 * dropped. All other input is returned unchanged, and any parsing failure is swallowed.
 */
package com.dalriza.base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.orhanobut.logger.Logger;

/**
 * Description: 限制edittext的输入，最多保留两位小数.
 * FileName: EditLengthFilter.java
 */

public class EditLengthFilter implements InputFilter {
    private int mMax;
    private int mMin;
    private EditText mEditText;

    public EditLengthFilter(int min,int max,EditText editText) {

        mMax = max;
        mMin = min;
        mEditText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {

            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            //要是包含“.”
            if (dest.toString().contains(".")) {
                //保留两位小数
                int index = dest.toString().indexOf(".");
                String substring = dest.toString().substring(index);
                // The substring starts at the dot, so length 3 means two decimals already, e.g.
                // "12.34" gives ".34"; input before the dot still passes.
                if (substring.length() == 3 && dstart > index) {
                    return "";
                }
            }
            float portMoney = 0.0f;
            // Text that does not parse, such as "1.2." or "-", throws and is caught, leaving
            // source returned as typed.
            portMoney = Float.valueOf(dest.toString()+source.toString());
            isInRange(mMin,mMax,(int)portMoney);

        }catch (Exception e){}
        Logger.i("--------"+source);

        return source;
    }
    /**
     * The bounds may be given in either order, e.g. min 10 and max 1 still accept 5.
     */
    private boolean isInRange(int min, int max, int value) {
        return (max > min
                ? value >= min && value <= max
                : value >= max && value <= min);
    }
}
