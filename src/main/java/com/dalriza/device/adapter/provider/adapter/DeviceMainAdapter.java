/*
 * Binds each list entry that is a DeviceMainInspectionBean to the inspection-entry layout, picking
 * title text, title colour, icon and button image by the bean's type. Type 1 gets the "日常检测" title
 * with blue styling, and type 2 gets the "24小时检测" title with green styling.
 */
package com.dalriza.device.adapter.provider.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceMainInspectionBean;

import java.util.List;

public class DeviceMainAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public DeviceMainAdapter(List<BaseCustomViewModel> list) {
        super(R.layout.device_adapter_main_inspection, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Entries of other classes, and beans whose type is neither 1 nor 2, are not bound, so a
        // reused holder keeps whatever the previous entry set.
        if (item instanceof DeviceMainInspectionBean) {
            DeviceMainInspectionBean data = (DeviceMainInspectionBean) item;
            if (data.getType() == 1) {
                helper.setText(R.id.device_adapter_tv_funTitle, "日常检测");
                // ContextCompat resolves the colour resource through the adapter's context.
                helper.setTextColor(R.id.device_adapter_tv_funTitle, ContextCompat.getColor(getContext(),R.color.color_133A80));
                helper.setImageResource(R.id.device_adapter_iv_funAvator, R.mipmap.device_ic_fun_daily);
                helper.setImageResource(R.id.device_adapter_iv_goInspection, R.mipmap.device_bg_btn_blue);
            } else if (data.getType() == 2) {
                helper.setText(R.id.device_adapter_tv_funTitle, "24小时检测");
                helper.setTextColor(R.id.device_adapter_tv_funTitle, ContextCompat.getColor(getContext(),R.color.color_425C5A));
                helper.setImageResource(R.id.device_adapter_iv_funAvator, R.mipmap.device_ic_fun_inspetion24);
                helper.setImageResource(R.id.device_adapter_iv_goInspection, R.mipmap.device_bg_btn_green);
            }

        }

    }


}
