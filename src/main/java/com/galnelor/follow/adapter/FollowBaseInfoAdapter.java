/*
 * Builds the list adapter for the base-information section of a follow-up form. Ten providers are
 * registered, and getItemType maps each row bean to codes 1 to 10 in that same order. A tap on the
 * patient row navigates to the archive route. The method row opens a single choice over
 * FollowType, and both time rows share one wheel dialog whose OK writes the picked moment into
 * that row and redraws it. After a weight or height value is typed, every BMI row in the list is
 * redrawn.
 */
package com.galnelor.follow.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ShiftTimeDialog;
import com.dalriza.base.type.FollowType;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.wheelview.OnWheelClickListener;
import com.dalriza.base.wheelview.WheelChoiceDate;
import com.galnelor.follow.adapter.baseInfo.FollowAdviceWeightItemProvider;
import com.galnelor.follow.adapter.baseInfo.FollowBmiProvider;
import com.galnelor.follow.adapter.baseInfo.FollowChoiceIdCardProvider;
import com.galnelor.follow.adapter.baseInfo.FollowChoiceUserProvider;
import com.galnelor.follow.adapter.baseInfo.FollowDoctorNameProvider;
import com.galnelor.follow.adapter.baseInfo.FollowHeightItemProvider;
import com.galnelor.follow.adapter.baseInfo.FollowMehtodProvider;
import com.galnelor.follow.adapter.baseInfo.FollowOverTimeProvider;
import com.galnelor.follow.adapter.baseInfo.FollowStartTimeProvider;
import com.galnelor.follow.adapter.baseInfo.FollowWeightItemProvider;
import com.galnelor.follow.bean.FollowAdviseWeightItemBean;
import com.galnelor.follow.bean.FollowBmiItemBean;
import com.galnelor.follow.bean.FollowChoiceUserItemBean;
import com.galnelor.follow.bean.FollowDoctorNameItemBean;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.galnelor.follow.bean.FollowIdCardItemBean;
import com.galnelor.follow.bean.FollowMethodItemBean;
import com.galnelor.follow.bean.FollowOverTimeItemBean;
import com.galnelor.follow.bean.FollowStartTimeItemBean;
import com.galnelor.follow.bean.FollowWeightItemBean;

import java.util.List;

/**
 * 随访基础信息: doctor, patient, ID card, follow-up method, start and end, weight, height, BMI and
 * the weight advice, each drawn by the provider of its bean's type. The patient row opens the
 * patient picker (the chosen patient comes back to the form on the channel "patient"), the
 * method row its choices, the time rows the date-time wheels; weight, height and advice are typed.
 */
public class FollowBaseInfoAdapter extends FollowFormAdapter {

    /**
     * Registration order matches the codes from getItemType, from the doctor row at 1 to the
     * weight advice row at 10.
     */
    public FollowBaseInfoAdapter() {
        super();
        addItemProvider(new FollowDoctorNameProvider());
        addItemProvider(new FollowChoiceUserProvider());
        addItemProvider(new FollowChoiceIdCardProvider());
        addItemProvider(new FollowMehtodProvider());
        addItemProvider(new FollowStartTimeProvider());
        addItemProvider(new FollowOverTimeProvider());
        addItemProvider(new FollowWeightItemProvider());
        addItemProvider(new FollowHeightItemProvider());
        addItemProvider(new FollowBmiProvider());
        addItemProvider(new FollowAdviceWeightItemProvider());
    }

    /**
     * Uses the same chain shape as the diabetes section: the first matching bean class wins, and
     * anything else gets -1. For example, a FollowBmiItemBean yields 9 and a
     * FollowOverTimeItemBean yields 6.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // position must be in range for data, or List.get throws.
        BaseCustomViewModel item = data.get(position);
        if (item instanceof FollowDoctorNameItemBean) {
            return 1;
        } else if (item instanceof FollowChoiceUserItemBean) {
            return 2;
        } else if (item instanceof FollowIdCardItemBean) {
            return 3;
        } else if (item instanceof FollowMethodItemBean) {
            return 4;
        } else if (item instanceof FollowStartTimeItemBean) {
            return 5;
        } else if (item instanceof FollowOverTimeItemBean) {
            return 6;
        } else if (item instanceof FollowWeightItemBean) {
            return 7;
        } else if (item instanceof FollowHeightItemBean) {
            return 8;
        } else if (item instanceof FollowBmiItemBean) {
            return 9;
        } else if (item instanceof FollowAdviseWeightItemBean) {
            return 10;
        }
        return -1;
    }

    /**
     * The doctor, ID card, weight, height, BMI and advice rows have no branch here, so a tap on
     * them does nothing.
     */
    @Override
    protected void onRowClick(BaseCustomViewModel item, int position) {
        if (item instanceof FollowChoiceUserItemBean) {
            // The route is opened with no extras, and this branch writes no value into the row.
            ARouter.getInstance().build("/archive/Archive").navigation();
        } else if (item instanceof FollowMethodItemBean) {
            // Method options come from every FollowType constant, labelled by getName and coded by
            // getIndex.
            showSingleDialog(position, choices(FollowType.values(), FollowType::getName, FollowType::getIndex));
        } else if (item instanceof FollowStartTimeItemBean || item instanceof FollowOverTimeItemBean) {
            // Start and end times share one dialog, and position decides which row receives the
            // result.
            showTimeDialog(position);
        }
    }

    /**
     * The chosen moment becomes the row's value as epoch milliseconds (text), as the save reads it.
     */
    private void showTimeDialog(int position) {
        // A one-element array holds the dialog so the listener can reach it. The listener is
        // created inside the dialog's own constructor call, where a plain local would not yet be
        // assigned.
        ShiftTimeDialog[] dialog = new ShiftTimeDialog[1];
        dialog[0] = new ShiftTimeDialog(getContext(), new OnWheelClickListener() {
            @Override
            public void onOkClick(WheelChoiceDate choice, int shift) {
                // The wheel choice is joined into text and parsed with the pattern yyyy-MM-dd
                // HH:mm:ss, so the joined text must come in that shape. The target row is the
                // position captured when the dialog was opened.
                getData().get(position).setModuleValue(
                        CalendarUtil.parseServerLongTime(CalendarUtil.linkWheelData(choice), "yyyy-MM-dd HH:mm:ss"));
                // Only this row is redrawn so the new time shows.
                notifyItemChanged(position);
            }

            @Override
            public void onCancelClick() {
                // Cancel reads the dialog back from the array slot, which is filled before the
                // dialog is shown.
                dialog[0].dismiss();
            }
        });
        // The dialog is shown only after dialog[0] is set, so a cancel never meets an empty slot.
        dialog[0].show();
    }

    /**
     * The BMI row is worked out from the weight and height rows: show it again when one of them
     * changes.
     */
    @Override
    protected void onValueTyped(BaseCustomViewModel item, int position) {
        // Only weight and height edits trigger the refresh; other typed rows, such as the weight
        // advice, cause no redraw.
        if (item instanceof FollowWeightItemBean || item instanceof FollowHeightItemBean) {
            // The whole list is scanned instead of a fixed index, so the BMI row is found wherever
            // it sits. Every match is redrawn, and with no BMI row nothing happens.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i) instanceof FollowBmiItemBean) {
                    notifyItemChanged(i);
                }
            }
        }
    }
}
