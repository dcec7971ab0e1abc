/*
 * Builds its content in code: a DatePicker above a "确定" text button, in a white vertical layout as
 * wide as the screen. The picker is set only in the constructor and keeps its state while the same
 * instance is reused. Confirm turns the picker's year, month and day into epoch ms through
 * pickedDay. The popup is focusable and outside-touchable, so a tap outside closes it without
 * calling the listener.
 */
package com.dalriza.base.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalriza.base.R;

import java.util.Calendar;

/**
 * A calendar that drops down under a view (the work plans' calendar button): the person picks a
 * day and confirms; the listener gets that day's start (local midnight) in epoch ms. It opens on
 * today, and then on the day last picked. The listener closes the popup.
 */
public class PopupCalendarWindow extends PopupWindow {

    private final DatePicker mDatePicker;
    private IPopupDateCallback mListener;

    public PopupCalendarWindow(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        mDatePicker = new DatePicker(activity);
        Calendar today = Calendar.getInstance();
        // DatePicker months are 0-based like Calendar's, so the values pass through unchanged.
        mDatePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        content.addView(mDatePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView sure = new TextView(activity);
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure.setTextColor(ContextCompat.getColor(activity, R.color.app_theme));
        // 12dp converted to pixels for this screen; at density 3.0 that is 36 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        sure.setPadding(padding, padding, padding, padding);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDateChange(pickedDay());
                }
            }
        });
        content.addView(sure, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** The picked day at local midnight, in epoch ms. */
    private long pickedDay() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day that getInstance carried, so a day picked at 15:30
        // still yields that day's 00:00:00.000 in the default time zone.
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    public void setmListener(IPopupDateCallback listener) {
        this.mListener = listener;
    }

    public interface IPopupDateCallback {
        void onDateChange(long date);
    }
}
