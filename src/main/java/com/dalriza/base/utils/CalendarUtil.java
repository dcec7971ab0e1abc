/*
 * Static date helpers, each building its own SimpleDateFormat per call so no formatter state is
 * shared between calls. Most use the device's default time zone and locale; the two server parsers
 * use Locale.CHINESE and GMT+8. They cover the current year, month and day, formatting and parsing
 * server time strings to a Date or an epoch-millisecond string, joining WheelChoiceDate fields
 * into a date-time string, leap-year and month-length rules, counting Sundays, and dates offset
 * from today.
 */
package com.dalriza.base.utils;

import com.dalriza.base.wheelview.WheelChoiceDate;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日历工具类
 */

public class CalendarUtil {
    /**
     * 86,400,000 milliseconds.
     */
    private final static long ONE_DAY = 1000 * 60 * 60 * 24;
    public final static String CALENDAR_YEAR_MONTH_DAY = "yyyy-MM-dd";
    public final static String CALENDAR_YEAR_MONTH = "yyyy.MM";
    public final static String CALENDAR_YEAR_MONTH_DAY_HORU_MINUTE = "yyyy.MM.dd HH:mm";

    /**
     * The pattern must format to digits only so parseInt succeeds, e.g. "MM" in March formats "03"
     * and returns 3.
     */
    static int getDate(String pattern, Date date) {
        SimpleDateFormat simdf = new SimpleDateFormat(pattern);
        return Integer.parseInt(simdf.format(date));
    }

    public static int getYear() {
        return getDate("yyyy", new Date());
    }

    public static int getMonth() {
        return getDate("MM", new Date());
    }

    public static int getDay() {
        return getDate("dd", new Date());
    }

    public static String getYearMonthDay(Date mTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_YEAR_MONTH_DAY);
        return sdf.format(mTime);
    }

    public static Date parseServerTime(String serverTime, String pattern) {
        String _tPattern = null;
        Date date = null;
        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss"; a string that fails to
        // parse leaves date null, which is returned.
        if (pattern == null || pattern.isEmpty() || pattern.equals("")) {
            _tPattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            _tPattern = pattern;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(_tPattern, Locale.CHINESE);
        // The server string is read as GMT+8 wall-clock time regardless of the device's own zone.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            date = formatter.parse(serverTime);
        } catch (Exception ex) {
        }
        return date;
    }

    public static String parseServerLongTime(String serverTime, String pattern) {
        String _tPattern = null;
        Date date = null;
        if (pattern == null || pattern.isEmpty() || pattern.equals("")) {
            _tPattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            _tPattern = pattern;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(_tPattern, Locale.CHINESE);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            date = formatter.parse(serverTime);
        } catch (Exception ex) {
        }
        // Returns epoch milliseconds as a decimal string, e.g. "1970-01-01 08:00:00" read as GMT+8
        // gives "0"; a parse failure returns null.
        return date == null ? null : date.getTime() + "";
    }

    /**
     * 链接wheelview 信息
     * @param timeBody
     * @return
     */
    public static String linkWheelData(WheelChoiceDate timeBody) {
        // Builds "year-month-day hour:min:00" from the getters as they return; no padding is added
        // here, and the seconds are always "00".
        StringBuffer buffer = new StringBuffer();
        buffer.append(timeBody.getYear() + "-");
        buffer.append(timeBody.getMonth() + "-");
        buffer.append(timeBody.getDay() + " ");
        buffer.append(timeBody.getHour() + ":");
        buffer.append(timeBody.getMin() + ":00");
        Logger.i("linkWheelData:"+buffer.toString());
        return buffer.toString();
    }
    /**
     * 判断是否是润年
     * @param year
     * @return
     */
    static boolean isLeap(int year) {
        // Gregorian rule: centuries are leap only when divisible by 400, so 2000 is leap, 1900 is
        // not and 2024 is.
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    /**
     * 判断天数
     * @param year
     * @param month
     * @return
     */
    public static int getDays(int year, int month) {
        int days = 0;
        // month is 1-based (1 = January); any value outside 1 to 12 matches no case and returns 0.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = isLeap(year) ? 29 : 28;
                break;
        }
        return days;
    }

    /**
     *  返回当月周日的天数
     * @param year
     * @param month
     * @return
     */
    int getSundays(int year, int month) {
        // Counts days whose full weekday name in the default locale equals "星期日", so matches occur
        // only when that locale names Sunday that way.
        int sundays = 0;
        Calendar cal = Calendar.getInstance();
        // The 1-based month is turned into Calendar's 0-based month, and the loop then sets each
        // day 1 to getDays in turn.
        cal.set(year, month - 1, 1);
        SimpleDateFormat simdf = new SimpleDateFormat("EEEE");
        for (int i = 1; i <= getDays(year, month); i++) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            if (simdf.format(cal.getTime()).equals("星期日")) {
                sundays++;
            }
        }
        return sundays;
    }

    public static String getOwnDateDay() {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date());
    }

    public static String getCustomDate(String pattern){
        Date mTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(mTime);
    }
    public static String getWeekDay() {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // 0 to 6.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    public static String getWeekDayByDate(long ts) {
        Date date = new Date(ts);
        // "E" gives the short weekday name in the device's default locale.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("E");
        return simpleDateformat.format(date);
    }

    /**
     * Offsets today by years, then months, then days (negative values go back), e.g. (0, -1, 0,
     * "yyyy.MM") formats the previous month; zero months or days skip the add.
     */
    public static String getDimDate(int year, int month, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, year);
        if (month != 0) {
            calendar.add(Calendar.MONTH, month);
        }
        if (day != 0) {
            calendar.add(Calendar.DATE, day);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(calendar.getTime());
    }

    public static String getCurrentDate(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(calendar.getTime());
    }

}
