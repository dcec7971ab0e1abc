/*
 * Binds one glucose reading for view type 2, acting only on EquipmentGlucose items. The score
 * fills the value text and the cursor progress view, and the inspection time is formatted to
 * month, day and time. The source line is built in a StringBuffer: the source text first, then "|"
 * and the detect-type text when a detect type is also present.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EquipmentGlucose;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.BloodCursorProgressView;
import com.dalriza.record.R;

/**
 * <p>Describe:血糖item条目显示的提供者</p >
 */
public class RecordInspectionGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_inspect_glucose;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof EquipmentGlucose) {
            StringBuffer stringBuffer = new StringBuffer();
            //血糖值
            viewHolder.setText(R.id.device_tv_dbdValue, "" + ((EquipmentGlucose) viewModel).getGlucoseScore());
            //检测时间
            if (!TextUtils.isEmpty(((EquipmentGlucose) viewModel).getInspectionTime()))
                viewHolder.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((EquipmentGlucose) viewModel).getInspectionTime(), "MM月dd日 HH:mm"));

            // Cleared first, so an item with no source code shows an empty label rather than the
            // previous item's label.
            viewHolder.setText(R.id.device_tv_resourceType, "");
            if (!TextUtils.isEmpty(((EquipmentGlucose) viewModel).getEquipmentResourceType())) {
                stringBuffer.append(EquipmentResourceType.getTransferCN(((EquipmentGlucose) viewModel).getEquipmentResourceType()));
                // The detect type is added only inside the source branch. A source plus a type
                // gives "<source>|<type>". With no source code, the detect type is not shown at
                // all.
                if (!TextUtils.isEmpty(((EquipmentGlucose) viewModel).getDetectType())) {
                    stringBuffer.append("|");
                    stringBuffer.append(GlucoseDetectType.getTransferCN(((EquipmentGlucose) viewModel).getDetectType()));
                }
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    viewHolder.setText(R.id.device_tv_resourceType, stringBuffer.toString());
                }
            }
            // The bar receives the score through Float.valueOf, so it tracks the same value as the
            // text above.
            BloodCursorProgressView base_ll_bloodProgress = viewHolder.getView(R.id.base_ll_bloodProgress);
            base_ll_bloodProgress.setValue(Float.valueOf(((EquipmentGlucose) viewModel).getGlucoseScore()));
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
