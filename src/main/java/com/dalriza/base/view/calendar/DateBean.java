package com.dalriza.base.view.calendar;

import java.util.Date;

/**
 * One cell of CalendarList: a month title, a day, or a blank cell before the first day of a month.
 */
public class DateBean {

    /**
     * 日期
     */
    public static final int ITEM_TYPE_DAY = 1;
    /**
     * 月份标题
     */
    public static final int ITEM_TYPE_MONTH = 2;

    /**
     * Where a day stands in the chosen range.
     */
    public enum ItemState {
        NORMAL, BEGIN_DATE, END_DATE, SELECTED
    }

    private final int itemType;
    private ItemState itemState = ItemState.NORMAL;
    /**
     * The day at 00:00, or null for a month title or a blank cell
     */
    private final Date date;
    /**
     * "1".."31", or "" for a blank cell
     */
    private final String day;
    /**
     * "2024年05月" for a month title
     */
    private final String monthStr;

    public DateBean(int itemType, Date date, String day, String monthStr) {
        this.itemType = itemType;
        this.date = date;
        this.day = day;
        this.monthStr = monthStr;
    }

    public int getItemType() {
        return itemType;
    }

    public ItemState getItemState() {
        return itemState;
    }

    public void setItemState(ItemState itemState) {
        this.itemState = itemState;
    }

    public Date getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getMonthStr() {
        return monthStr;
    }
}
