/*
 * Binds one blood-pressure reading for view type 1, and acts only on EquipmentBloodPressure items.
 * The systolic and diastolic values are written as text and also passed to their two progress
 * views. The inspection time is shown as month, day and time. The source code is turned into its
 * display text through EquipmentResourceType.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EquipmentBloodPressure;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodLowPressureProgressView;
import com.dalriza.base.view.BloodShrinkPressureProgressView;
import com.dalriza.record.R;

/**
 * <p>Describe:血压显示的提供者</p >
 */
public class RecordInspectionBloodPressureProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_inspect_bloodpressure;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof EquipmentBloodPressure) {
            //血压
            viewHolder.setText(R.id.device_tv_spValue, "" + ((EquipmentBloodPressure) viewModel).getShrinkHighPressure());
            //舒张
            viewHolder.setText(R.id.device_tv_dbdValue, "" + ((EquipmentBloodPressure) viewModel).getDiastoleLowPressure());
            //检测时间
            if (!TextUtils.isEmpty(((EquipmentBloodPressure) viewModel).getInspectionTime()))
                viewHolder.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((EquipmentBloodPressure) viewModel).getInspectionTime(), "MM月dd日 HH:mm"));
            //设备、本地检测
            viewHolder.setText(R.id.device_tv_resourceType, "");
            // The label was cleared just above. An item with an empty source code therefore shows
            // nothing, not the label from the last item bound to this view.
            if (!TextUtils.isEmpty(((EquipmentBloodPressure) viewModel).getEquipmentResourceType())) {
                viewHolder.setText(R.id.device_tv_resourceType, EquipmentResourceType.getTransferCN(((EquipmentBloodPressure) viewModel).getEquipmentResourceType()));
            }
            BloodShrinkPressureProgressView base_ll_bloodPressureProgress = viewHolder.getView(R.id.base_ll_bloodPressureProgress);
            BloodLowPressureProgressView base_ll_bloodLowPressureProgress = viewHolder.getView(R.id.base_ll_bloodLowPressureProgress);
            // The same two values that fill the text views also drive the progress views, so the
            // numbers and the bars always show one reading.
            base_ll_bloodPressureProgress.setValue(((EquipmentBloodPressure) viewModel).getShrinkHighPressure());
            base_ll_bloodLowPressureProgress.setValue(((EquipmentBloodPressure) viewModel).getDiastoleLowPressure());
        }
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
