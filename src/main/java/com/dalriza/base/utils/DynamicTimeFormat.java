/*
 * A SimpleDateFormat that rewrites its output according to how near the date is to now.
 * Constructors join three patterns (year, month-day, time) with spaces; format first formats with
 * that, splits the text on spaces and keeps only the parts that fit: time for today, "昨天" or "前天"
 * plus time, a weekday for three to six days back in the same week, month-day plus time within the
 * same year, and everything otherwise. The chosen text is finally passed through mFormat. Static
 * helpers format millisecond times and compute today's midnight in GMT+8.
 */
package com.dalriza.base.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 按与当前时间的远近动态格式化时间
 */

public class DynamicTimeFormat extends SimpleDateFormat {

    public static final String PATTER_SERVER = "yyyy-MM-dd";
    public static final String PATTER_CN_YEAR_MONTH_DOY = "yyyy年MM月dd日";
    public static final String PATTER_CN_YEAR_MONTH_DAY = "yyyy-MM-dd HH:mm";
    public static final String PATTER_CN_MONTH_DAY_HOUR = "MM月dd日 HH:mm";
    public static final String PATTER_YEAR_CN = "yyyy年";
    public static final String PATTER_YEAR = "yyyy";
    public static final String PATTER_HOUR = "HH:mm";
    public static final String PATTER_MONTH_DAY = "MM月dd日";
    public static final String PATTER_YEAR_MONTH_DAY = "MM/dd HH:mm";
    public static final String PATTER_CN_MONTH_DAY_HOUR_MIN = "MM月dd日 HH:mm";
    public static final String PATTER_YEAR_MONTH_DAY_SECOND = "MM/dd HH:mm:ss";
    private static Locale locale = Locale.CHINA;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday is index 0.
     */
    private static String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Indexed by the clock value computed in format: 0 noon, 1 before 06:00, 2 morning, 3
     * afternoon, 4 evening.
     */
    private static String[] moments = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
    /**
     * A format string with one %s that receives the computed text; the default "%s" leaves it
     * unchanged.
     */
    private String mFormat = "%s";

    public DynamicTimeFormat(String pattern0, String pattern1, String pattern2) {
        // Each of the three patterns must contain no spaces, because format expects the split
        // parts at exactly 0, 1 and 2; the default constructor gives "yyyy年 M月d日 HH:mm".
        super(String.format(locale, "%s %s %s", pattern0,pattern1, pattern2),locale);
    }

    public DynamicTimeFormat() {
        this("%s", PATTER_YEAR_CN,"M月d日",PATTER_HOUR);
    }

    public DynamicTimeFormat(String format) {
        this();
        this.mFormat = format;
    }

    public DynamicTimeFormat(String format, String pattern0, String pattern1, String pattern2) {
        this(pattern0,pattern1, pattern2);
        this.mFormat = format;
    }


    public static String MonthAndDayFormat(String time,String pattern) {
        SimpleDateFormat dateFormat = null;
        dateFormat = new SimpleDateFormat(pattern);
        // time must be a decimal millisecond string; Long.valueOf throws NumberFormatException
        // otherwise.
        Date date = new Date(Long.valueOf(time));
        return dateFormat.format(date);
    }
    public static String ConverToDate(long countmillis,String pattern) {
        Date date = new Date(countmillis);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return  sf.format(date);
    }

    /**
     * Shifts now into GMT+8, subtracts that day's hours, minutes, seconds and milliseconds, then
     * shifts back, giving epoch ms of 00:00 GMT+8 today; e.g. now 72,000,000 (20:00 UTC) becomes
     * 100,800,000, hours 4, result 57,600,000, which is 00:00 of the next day in GMT+8.
     */
    public static long getTodayZero(){
        Date today=new Date(System.currentTimeMillis());
        //按东八区计算当天的时间
        long todayTime=today.getTime()+8*60*60*1000;
        long hours=((todayTime/ (1000*60*60))%24);
        long minutes=((todayTime/ (1000*60))%60);
        long secons=((todayTime/ (1000))%60);
        long millSeconds=todayTime%1000;
        return todayTime-hours*1000*60*60-minutes*60*1000-secons*1000-millSeconds-8*60*60*1000;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        //先按默认格式化
        StringBuffer tempAppendTo = super.format(date, toAppendTo, pos);
        //获取要显示的日期
        Calendar calendar = this.calendar;

        Calendar now = Calendar.getInstance();

        // this.calendar holds the date being formatted only after super.format has run, so this
        // read must stay after that call.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hour 12 maps to 0; otherwise hour / 6 + 1, so 0-5 gives 1, 6-11 gives 2, 13-17 gives 3
        // and 18-23 gives 4.
        int clock = hour == 12 ? 0 : hour / 6 + 1;
        String[] dateStr = tempAppendTo.toString().split(" ");
        String time = moments[clock] + " " + dateStr[2];
        String dayTime = dateStr[1] + " " + time;
        // Year and month-day are joined without a space, e.g. "2023年" and "3月5日 早上 08:30" give
        // "2023年3月5日 早上 08:30".
        String all = dateStr[0] + dayTime;

        // Clears the whole buffer, including any text the caller had in toAppendTo before this
        // call.
        tempAppendTo.delete(0, tempAppendTo.length());

        //是否是今年
        boolean isToday = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);

        // Despite its name the flag only checks for the same calendar year.
        if (isToday) {
            //是否是本月
            if (now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                // A plain difference of day-of-month, e.g. today the 10th and date the 9th gives 1
                // and "昨天 ..."; dates later in the month give negative values and reach default.
                int dayOffset = now.get(Calendar.DATE) - calendar.get(Calendar.DATE);
                switch (dayOffset) {
                    case 0:
                        tempAppendTo.append(time);
                        break;
                    case 1:
                        tempAppendTo.append("昨天 ").append(time);
                        break;
                    case 2:
                        tempAppendTo.append("前天 ").append(time);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Only when both dates share the week of the month and the date is not a
                        // Sunday is the weekday shown; otherwise there is no break and control
                        // falls into default.
                        if (calendar.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                tempAppendTo.append(weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(time);
                            } else {
                                tempAppendTo.append(dayTime);
                            }
                            break;
                        }
                    default:
                        tempAppendTo.append(dayTime);
                        break;
                }
            } else {
                tempAppendTo.append(dayTime);
            }
        } else {
            tempAppendTo.append(all);
        }

        //进行变换
        int length = tempAppendTo.length();
        // Appends the mFormat-wrapped copy after the plain text, then deletes the first length
        // characters so only the wrapped version remains.
        tempAppendTo.append(String.format(locale, mFormat, tempAppendTo.toString()));
        tempAppendTo.delete(0, length);


        return tempAppendTo;
    }
}
