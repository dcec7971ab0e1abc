/*
 * Shows a week-day header over a seven-column grid of month titles, blank cells and day cells, and
 * keeps a range selection on those cells. buildData fills the shared data list once; the span
 * lookup, the adapter and the click handling all index into it by position. onDayClick changes the
 * ItemState of cells, tracks the start and end cells, then rebinds the whole list, and
 * onBindViewHolder turns each cell's state into its text and colours. The listener is called only
 * when an end day completes a range.
 */
package com.dalriza.base.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历列表：a week-day header over a scrolling list of months, from six months before the current
 * month to six months after it, opened at the current month. The first tap on a day marks the
 * start, a tap on a later day the end (the days between are marked too) and reports the range; a
 * tap on an earlier or the same day moves the start, and a tap after a finished range starts anew.
 */
public class CalendarList extends LinearLayout {

    private static final int MONTHS_BEFORE = 6;
    /**
     * With six months on each side, the list holds 13 months.
     */
    private static final int MONTHS_AFTER = 6;
    /**
     * Sunday comes first to match the blank-cell count in buildData; indices 0 and 6 are coloured
     * as the weekend.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final RecyclerView recyclerView;
    private final CalendarAdapter adapter;
    /**
     * Positions in the adapter and the grid are indices into this list.
     */
    private final List<DateBean> data = new ArrayList<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Both null means nothing is chosen, only startBean set means an end is awaited, and both set
     * means the range is finished.
     */
    private DateBean startBean;
    private DateBean endBean;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout weekHeader = new LinearLayout(context);
        weekHeader.setOrientation(HORIZONTAL);
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(WEEK_DAYS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(i == 0 || i == 6 ? Color.parseColor("#FF6600") : Color.parseColor("#666666"));
            // Zero width with weight 1 gives seven equal columns, matching the grid's seven spans.
            weekHeader.addView(tv, new LayoutParams(0, dp(36), 1f));
        }
        addView(weekHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month title takes the full row of 7, so every month begins on a new row; each
                // day or blank cell takes one column.
                return data.get(position).getItemType() == DateBean.ITEM_TYPE_MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CalendarAdapter();
        recyclerView.setAdapter(adapter);
        // Zero height with weight 1 lets the list fill the height left under the header.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        int currentMonthPosition = buildData();
        adapter.notifyDataSetChanged();
        // Puts the current month's title at the top of the list.
        layoutManager.scrollToPositionWithOffset(currentMonthPosition, 0);
    }

    /**
     * 选中回调
     */
    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Fills the list with the months and returns the position of the current month's title.
     */
    private int buildData() {
        data.clear();
        Calendar month = Calendar.getInstance();
        // The first of the month at 00:00, so every day cell's Date is midnight and after()
        // compares whole days.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        // If the current month is May, the list starts at November of the previous year and ends
        // at November of the next year.
        month.add(Calendar.MONTH, -MONTHS_BEFORE);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        int currentMonthPosition = 0;
        for (int m = 0; m <= MONTHS_BEFORE + MONTHS_AFTER; m++) {
            if (m == MONTHS_BEFORE) {
                // Taken before the title is added, so it is the title's own position.
                currentMonthPosition = data.size();
            }
            data.add(new DateBean(DateBean.ITEM_TYPE_MONTH, null, "", monthFormat.format(month.getTime())));
            // Blank cells up to the first day's column; Sunday is the first column.
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) {
                data.add(new DateBean(DateBean.ITEM_TYPE_DAY, null, "", null));
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                // A clone, so month stays on day 1 for the next month's step.
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                data.add(new DateBean(DateBean.ITEM_TYPE_DAY, day.getTime(), String.valueOf(d), null));
            }
            month.add(Calendar.MONTH, 1);
        }
        return currentMonthPosition;
    }

    private void onDayClick(DateBean bean) {
        // Blank cells carry no date and are ignored.
        if (bean.getDate() == null) {
            return;
        }
        // A finished range is cleared completely before the new start is marked.
        if (startBean == null || endBean != null) {
            // First tap, or a new range after a finished one.
            clearSelection();
            startBean = bean;
            bean.setItemState(DateBean.ItemState.BEGIN_DATE);
        } else if (bean.getDate().after(startBean.getDate())) {
            endBean = bean;
            bean.setItemState(DateBean.ItemState.END_DATE);
            // DateBean has no equals of its own, so indexOf finds these exact cells. With the
            // start at 10 and the end at 14, cells 11 to 13 are marked, and blanks and titles in
            // between are skipped because their date is null.
            int startIndex = data.indexOf(startBean);
            int endIndex = data.indexOf(endBean);
            for (int i = startIndex + 1; i < endIndex; i++) {
                DateBean between = data.get(i);
                if (between.getDate() != null) {
                    between.setItemState(DateBean.ItemState.SELECTED);
                }
            }
            if (onDateSelected != null) {
                onDateSelected.selected(dateFormat.format(startBean.getDate()), dateFormat.format(endBean.getDate()),
                        startBean, endBean);
            }
        } else {
            // An earlier or the same day moves the start.
            startBean.setItemState(DateBean.ItemState.NORMAL);
            startBean = bean;
            bean.setItemState(DateBean.ItemState.BEGIN_DATE);
        }
        // Many cells may change at once, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }

    private void clearSelection() {
        // Titles and blanks are reset too; their state is never shown.
        for (DateBean bean : data) {
            bean.setItemState(DateBean.ItemState.NORMAL);
        }
        startBean = null;
        endBean = null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The theme's primary colour, or a teal when the theme has none.
     */
    private int themeColor() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.parseColor("#2EAC99");
    }

    /**
     * Builds each cell as a plain TextView and binds it from the cell's item type and state.
     */
    private class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Using the item type as the view type keeps title rows and day cells in separate
            // recycling pools.
            return data.get(position).getItemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            if (viewType == DateBean.ITEM_TYPE_MONTH) {
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                tv.setPadding(dp(16), 0, dp(16), 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
            // An empty subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final DateBean bean = data.get(position);
            TextView tv = (TextView) holder.itemView;
            if (bean.getItemType() == DateBean.ITEM_TYPE_MONTH) {
                tv.setText(bean.getMonthStr());
                return;
            }
            // Resolved again on every bind.
            int theme = themeColor();
            switch (bean.getItemState()) {
                case BEGIN_DATE:
                case END_DATE:
                    String label = bean.getItemState() == DateBean.ItemState.BEGIN_DATE ? "开始" : "结束";
                    SpannableString text = new SpannableString(bean.getDay() + "\n" + label);
                    // The span covers everything after the newline: for "15\n开始" it is characters
                    // 3 to 5, shown at 70% size.
                    text.setSpan(new RelativeSizeSpan(0.7f), bean.getDay().length() + 1, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(text);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundColor(theme);
                    break;
                case SELECTED:
                    tv.setText(bean.getDay());
                    tv.setTextColor(Color.parseColor("#333333"));
                    // Keeps the theme colour's RGB and sets the alpha to 0x33, about 20% opacity.
                    tv.setBackgroundColor((theme & 0x00FFFFFF) | 0x33000000);
                    break;
                default:
                    tv.setText(bean.getDay());
                    tv.setTextColor(Color.parseColor("#333333"));
                    // Every branch sets text colour and background, so a recycled view never keeps
                    // the look of a selected cell.
                    tv.setBackgroundColor(Color.TRANSPARENT);
                    break;
            }
            if (bean.getDate() != null) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(bean);
                    }
                });
            } else {
                // setOnClickListener leaves the view clickable, so clickability is switched off
                // afterwards for blank cells.
                tv.setOnClickListener(null);
                tv.setClickable(false);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Hears a finished range: the start and end days as "yyyy-MM-dd" and their cells.
     */
    public interface OnDateSelected {
        void selected(String startDate, String endDate, DateBean startBean, DateBean endBean);
    }
}
