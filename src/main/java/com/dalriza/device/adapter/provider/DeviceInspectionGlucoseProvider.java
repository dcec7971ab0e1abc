/*
 * Binds one blood-glucose record in the inspection list: the glucose score as text, the formatted
 * time, the translated source type and a cursor progress bar. Only DeviceInspectRecodeBean.Element
 * items are bound.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodCursorProgressView;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

/**
 * 血糖
 */
public class DeviceInspectionGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_glucose;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceInspectRecodeBean.Element) {
            helper.setText(R.id.device_tv_dbdValue, ((DeviceInspectRecodeBean.Element) item).getGlucoseScore() + "");
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getInspectionTime())) {
                helper.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element) item).getInspectionTime(), "MM月dd日 HH:mm"));
            }
            // Cleared before the optional set so that a recycled row does not keep another
            // record's source.
            helper.setText(R.id.device_tv_resourceType, "");
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType())) {
                helper.setText(R.id.device_tv_resourceType,EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType()));
            }
            BloodCursorProgressView bloodCursorProgressView = helper.getView(R.id.base_ll_bloodProgress);
            // The bar is updated only for a non-empty score. Float.valueOf throws
            // NumberFormatException if the score is not a number, and with an empty score the bar
            // keeps its previous value.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getGlucoseScore())){
                bloodCursorProgressView.setValue(Float.valueOf(((DeviceInspectRecodeBean.Element) item).getGlucoseScore()));
            }
        }

    }

    @Override
    public int getItemViewType() {
        // Glucose records reach this provider through the DeviceInspectionKindsType glucose
        // constant.
        return DeviceInspectionKindsType.DEVICE_INSPECTION_GLUCOSE;
    }
}
