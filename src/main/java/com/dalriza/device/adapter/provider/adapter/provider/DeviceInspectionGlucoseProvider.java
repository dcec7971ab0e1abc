/*
 * Fills one blood-glucose row of a multi-type RecyclerView list. It does this by writing the
 * glucose score, the formatted measurement time and the localized source type into the row layout
 * for items that are DeviceInspectRecodeBean.Element.
 */
package com.dalriza.device.adapter.provider.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

public class DeviceInspectionGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_adapter_inspect_glucose;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceInspectRecodeBean.Element) {
            // The glucose score goes into the view with the id device_tv_dbdValue. The
            // blood-pressure row uses that same id for its diastolic value.
            helper.setText(R.id.device_tv_dbdValue,"" + ((DeviceInspectRecodeBean.Element)item).getGlucoseScore());
            // When the time string is empty, the time view keeps whatever text the recycled holder
            // already had.
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)item).getInspectionTime())){
                helper.setText(R.id.device_tv_inspetTime, DynamicTimeFormat.MonthAndDayFormat(((DeviceInspectRecodeBean.Element)item).getInspectionTime(),"MM月dd日 HH:mm"));
            }
            if (!TextUtils.isEmpty(((DeviceInspectRecodeBean.Element)item).getEquipmentResourceType())){
                helper.setText(R.id.device_tv_resourceType, EquipmentResourceType.getTransferCN(((DeviceInspectRecodeBean.Element)item).getEquipmentResourceType()));
            }
        }
    }

    @Override
    public int getItemViewType() {
        // This is the view-type key the adapter matches to route glucose rows to this provider.
        return 2;
    }
}
