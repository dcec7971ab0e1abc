package com.dalriza.base.wheelview;

/**
 * The labels chosen on the date-time wheels, kept as the wheels show them: year "2024", month
 * "01".."12", day "01".."31", hour "00".."23", minute "00".."59".
 */
public class WheelChoiceDate {

    private String year;
    private String month;
    private String day;
    private String hour;
    private String min;

    public WheelChoiceDate(String year, String month, String day, String hour, String min) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getMin() {
        return min;
    }
}
