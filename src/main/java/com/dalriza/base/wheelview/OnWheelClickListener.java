package com.dalriza.base.wheelview;

/**
 * Buttons of the date-time wheel dialog (ShiftTimeDialog): sure hands over the chosen date, cancel
 * only reports that the dialog was cancelled.
 */
public interface OnWheelClickListener {

    /**
     * 确定
     *
     * @param wheelChoiceDate the chosen year, month, day, hour and minute labels
     * @param type            the dialog's request type; ShiftTimeDialog always passes 1
     */
    void onOkClick(WheelChoiceDate wheelChoiceDate, int type);

    /**
     * 取消
     */
    void onCancelClick();
}
