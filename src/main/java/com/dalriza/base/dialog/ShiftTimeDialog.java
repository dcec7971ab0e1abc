/*
 * Bottom-sheet date and time picker with five wheels for year, month, day, hour and minute, which
 * start at the current moment. The constructor inflates the layout at half the screen height minus
 * 100 px, sets the window attributes, finds the wheels and buttons and then calls initView, which
 * fills the label lists, attaches adapters and selects the current values. onChanged rebuilds the
 * day wheel when the year or month wheel moves, so its length matches that month. onClick turns
 * the labels under the wheels into a WheelChoiceDate for onOkClick, or calls onCancelClick.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.wheelview.OnWheelChangedListener;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.base.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ShiftTimeDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {

    private final Context mContext;
    private View view;
    private final OnWheelClickListener mWheelClickLitener;

    private WheelView base_wheel_year, base_wheel_month,
            base_wheel_day, base_wheel_hour, base_wheel_minute;
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * mCurrentMonth is 1-based, unlike Calendar.MONTH, so month wheel index and month value differ
     * by one.
     */
    private int mCurrentYear, mCurrentMonth, mCurrentDay, mCurrentHour, mCurrentMinute, mMaxDay;
    /**
     * Holds exactly three labels, the current year and the next two, so year index 0 is always the
     * current year.
     */
    private List<String> DataWheelYears = new ArrayList<>();
    /**
     * Cleared and refilled in place by onChanged, after which a new adapter is attached to the day
     * wheel.
     */
    private List<String> DataWheelDays = new ArrayList<>();
    /**
     * Index i holds month i + 1 as a two-digit label.
     */
    private String[] DataWheelMonth = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Index equals the hour value, so the current hour can be selected directly by its number.
     */
    private String[] DataWheelHour = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
            "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};

    private List<String> DataWheelMinute = new ArrayList<>();
    private TextView tv_cancel, tv_sure;
    public static final String TAG = "test";

    public ShiftTimeDialog(Context context, OnWheelClickListener ChoiceDateListener) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        mWheelClickLitener = ChoiceDateListener;
        view = View.inflate(context, R.layout.base_dialog_select_date_area, null);
        int screenheight = DisplayHelperUtil.getScreenHeight(context);
        // For example a 1920 px screen gives 1920 / 2 - 100 = 860 px for the content height.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenheight / 2 - 100));
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wl.x = 0;
        // The y offset is the display height in pixels; the attributes are applied through
        // onWindowAttributesChanged rather than setAttributes.
        wl.y = manager.getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(wl);
        this.setCanceledOnTouchOutside(true);
        base_wheel_year = view.findViewById(R.id.base_wheel_year);
        base_wheel_month = view.findViewById(R.id.base_wheel_month);
        base_wheel_day = view.findViewById(R.id.base_wheel_day);
        base_wheel_hour = view.findViewById(R.id.base_wheel_hour);
        base_wheel_minute = view.findViewById(R.id.base_wheel_minute);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        initView();
    }

    private void initView() {
        // This dialog listens to all five wheels, but onChanged only acts on the year and month
        // wheels.
        base_wheel_year.addChangingListener(this);
        base_wheel_month.addChangingListener(this);
        base_wheel_day.addChangingListener(this);
        base_wheel_hour.addChangingListener(this);
        base_wheel_minute.addChangingListener(this);
        mCalendar = Calendar.getInstance();
        mCurrentYear = mCalendar.get(Calendar.YEAR);
        mCurrentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCurrentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCurrentMinute = mCalendar.get(Calendar.MINUTE);

        // The day list is first sized for the current month, for example 29 entries for February in
        // a leap year, and rebuilt when the year or month changes. castDateDay must run after mMaxDay is set.
        mMaxDay = CalendarUtil.getDays(mCurrentYear, mCurrentMonth);
        castDateDay();
        castMinuteData();

        // The year list is filled after castDateDay, but before any adapter is created, so the
        // year wheel never sees an empty list.
        DataWheelYears.add(String.valueOf(mCurrentYear));
        DataWheelYears.add(String.valueOf(mCurrentYear + 1));
        DataWheelYears.add(String.valueOf(mCurrentYear + 2));

        base_wheel_year.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelYears));
        base_wheel_month.setViewAdapter(new ArrayWheelAdapter<>(mContext, Arrays.asList(DataWheelMonth)));
        base_wheel_day.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelDays));
        base_wheel_hour.setViewAdapter(new ArrayWheelAdapter<>(mContext, Arrays.asList(DataWheelHour)));
        base_wheel_minute.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelMinute));
        base_wheel_year.setCurrentItem(0);
        base_wheel_year.setVisibleItems(5);

        // Month and day indices are their values minus one, while hour and minute indices equal
        // their values, because those lists start at "00".
        base_wheel_month.setCurrentItem(mCurrentMonth - 1);
        base_wheel_month.setVisibleItems(5);

        base_wheel_day.setCurrentItem(mCurrentDay - 1);
        base_wheel_day.setVisibleItems(5);

        base_wheel_hour.setCurrentItem(mCurrentHour);
        base_wheel_hour.setVisibleItems(5);

        base_wheel_minute.setCurrentItem(mCurrentMinute);
        base_wheel_minute.setVisibleItems(5);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }


    private void castMinuteData() {
        // Builds "00" to "59", zero padded below ten: 5 becomes "05" and 42 stays "42".
        for (int i = 0; i < 60; i++) {
            String s = "";
            if (i < 10)
                s = "0" + i;
            else
                s = "" + i;
            DataWheelMinute.add(s);
        }
    }

    public void castDateDay() {
        // Appends labels "01" up to mMaxDay without clearing the list first, so a caller
        // rebuilding the days must clear it beforehand, as onChanged does.
        for (int i = 1; i <= mMaxDay; i++) {
            String s = "";
            if (i < 10)
                s = "0" + i;
            else
                s = "" + i;
            DataWheelDays.add(s);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == base_wheel_year || wheel == base_wheel_month) {
            // The year is taken by parsing the selected label back into an int, and the month by
            // adding one to the wheel index.
            int year = Integer.parseInt(DataWheelYears.get(base_wheel_year.getCurrentItem()));
            int month = base_wheel_month.getCurrentItem() + 1;
            mMaxDay = CalendarUtil.getDays(year, month);
            // The old day index is saved before the list is rebuilt, so the selection can be
            // restored afterwards.
            int day = base_wheel_day.getCurrentItem();
            DataWheelDays.clear();
            castDateDay();
            base_wheel_day.setViewAdapter(new ArrayWheelAdapter<>(mContext, DataWheelDays));
            // Keeps the day within the new month: index 30 (the 31st) after moving to a 30-day
            // month becomes min(30, 29) = 29, the 30th.
            base_wheel_day.setCurrentItem(Math.min(day, mMaxDay - 1));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Every value is read as its wheel label, so month, day, hour and minute arrive as
            // two-digit strings.
            String mYear = DataWheelYears.get(base_wheel_year.getCurrentItem());
            String mMonthNumber = Arrays.asList(DataWheelMonth).get(base_wheel_month.getCurrentItem());
            String mDay = DataWheelDays.get(base_wheel_day.getCurrentItem());
            String MKHour = Arrays.asList(DataWheelHour).get(base_wheel_hour.getCurrentItem());
            String MKMinute = DataWheelMinute.get(base_wheel_minute.getCurrentItem());
            WheelChoiceDate dateChoice = new WheelChoiceDate(mYear, mMonthNumber, mDay, MKHour, MKMinute);
            // The second argument is always 1 on this path.
            mWheelClickLitener.onOkClick(dateChoice, 1);
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            mWheelClickLitener.onCancelClick();
            // The cancel path uses cancel() while the sure path uses dismiss(); only cancel() also
            // fires the dialog's own cancel listener.
            cancel();
        }
    }
}
