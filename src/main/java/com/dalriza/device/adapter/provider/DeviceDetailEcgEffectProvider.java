/*
 * Draws row type 3 of the ECG detail list: it reads the report state nested inside the effect bean
 * and picks a message and a colour from it.
 */
package com.dalriza.device.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceEcgDetailParseEffectBean;

/**
 * 心电详情Type3--测量效果: whether the recording could be analysed (report state 0) or not.
 */
public class DeviceDetailEcgEffectProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_effect;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceEcgDetailParseEffectBean) {
            // Only state 0 counts as analysable; any other value, such as 1 or -1, shows the red
            // retry message. Each nested object in this chain must be non-null.
            if (((DeviceEcgDetailParseEffectBean) item).getData().getBody().getData().getState() == 0) {
                helper.setText(R.id.device_tv_ecgEffect, "信号良好,分析结果有效");
                // The colour is set in both branches, so a reused row shows the colour for its own
                // state.
                helper.setTextColor(R.id.device_tv_ecgEffect, getContext().getColor(R.color.color_000));
            } else {
                helper.setText(R.id.device_tv_ecgEffect, "信号不佳,无法分析,请重新测量");
                helper.setTextColor(R.id.device_tv_ecgEffect, getContext().getColor(R.color.color_red));
            }
        }
    }
}
