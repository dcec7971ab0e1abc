/*
 * Fills one blood-pressure row of a multi-type RecyclerView list. The adapter uses this provider
 * for rows whose view type matches getItemViewType, inflates the layout from getLayoutId, and then
 * calls convert with the row's model. convert writes the systolic and diastolic readings, the
 * measurement time and the source type into text views. It also passes the same two readings to
 * two custom pressure gauge views.
 */
package com.dalriza.device.adapter.provider.adapter.provider;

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

public class DeviceInspectionBloodPressureProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_blood_pressure;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Only Element models are drawn here; any other model leaves the reused holder as it was.
        if (item instanceof DeviceInspectRecodeBean.Element) {
            // Concatenating with the empty string turns the systolic getter's result into text for
            // setText, whatever its declared type.
            helper.setText(R.id.device_tv_spValue,"" + ((DeviceInspectRecodeBean.Element)item).getShrinkHighPressure());
            helper.setText(R.id.device_tv_dbdValue,"" + ((DeviceInspectRecodeBean.Element)item).getDiastoleLowPressure());
            // The time is reformatted into a month-day hour:minute pattern, and only when the
            // source string is non-empty.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)item).getInspectionTime())){
                helper.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element)item).getInspectionTime(),"MM月dd日 HH:mm"));
            }
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)item).getEquipmentResourceType())){
                helper.setText(R.id.device_tv_resourceType, EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element)item).getEquipmentResourceType()));
            }
            // Both gauges receive the same values that were written as text above, so the numbers
            // and the gauges always show the same reading.
            BloodShrinkPressureProgressView mHighProgressView = (BloodShrinkPressureProgressView)helper.getView(R.id.base_ll_bloodPressureProgress);
            BloodLowPressureProgressView mLowProgressView = (BloodLowPressureProgressView)helper.getView(R.id.base_ll_bloodLowPressureProgress);
            mHighProgressView.setValue(((DeviceInspectRecodeBean.Element) item).getShrinkHighPressure());
            mLowProgressView.setValue(((DeviceInspectRecodeBean.Element) item).getDiastoleLowPressure());
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter compares this key with each row's type to choose this provider for
        // blood-pressure rows.
        return 3;
    }
}
