/*
 * Binds one blood-pressure record in the inspection list: the systolic and diastolic numbers, the
 * formatted time, the translated source type, and two progress bars fed with the same two values.
 * Only DeviceInspectRecodeBean.Element items are bound; other items leave the row as it was.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodLowPressureProgressView;
import com.dalriza.base.view.BloodShrinkPressureProgressView;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

/**
 * 血压
 */
public class DeviceInspectionBloodPressureProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_bloodpressure;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceInspectRecodeBean.Element) {
            // Appending "" turns the pressure values into strings for setText.
            helper.setText(R.id.device_tv_spValue, ((DeviceInspectRecodeBean.Element) item).getShrinkHighPressure() + "");
            helper.setText(R.id.device_tv_dbdValue, ((DeviceInspectRecodeBean.Element) item).getDiastoleLowPressure() + "");
            // An empty inspection time skips the update, so a recycled row keeps its earlier time
            // text.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getInspectionTime())) {
                helper.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element) item).getInspectionTime(), "MM月dd日 HH:mm"));
            }
            // Clearing first means a record without a source type shows nothing, rather than the
            // source of the record this view showed before.
            helper.setText(R.id.device_tv_resourceType, "");
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType())) {
                helper.setText(R.id.device_tv_resourceType,EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element) item).getEquipmentResourceType()));
            }
            BloodShrinkPressureProgressView bloodShrinkPressureProgressView = helper.getView(R.id.base_ll_bloodPressureProgress);
            BloodLowPressureProgressView bloodLowPressureProgressView = helper.getView(R.id.base_ll_bloodLowPressureProgress);
            bloodShrinkPressureProgressView.setValue(((DeviceInspectRecodeBean.Element) item).getShrinkHighPressure());
            bloodLowPressureProgressView.setValue(((DeviceInspectRecodeBean.Element) item).getDiastoleLowPressure());
        }

    }

    @Override
    public int getItemViewType() {
        // The type comes from DeviceInspectionKindsType, so the adapter sends blood-pressure
        // records here.
        return DeviceInspectionKindsType.DEVICE_INSPECTION_BLOODPRESSURE;
    }
}
