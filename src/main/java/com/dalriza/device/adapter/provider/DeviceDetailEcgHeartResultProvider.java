/*
 * Supplies row type 4, the fixed heading above the ECG index rows. It binds no data, and taps on
 * its about text and icon reach the adapter as child clicks.
 */
package com.dalriza.device.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;

/**
 * 心电详情Type4--测量指标: the heading of the index rows; its about text and icon are child clicks.
 */
public class DeviceDetailEcgHeartResultProvider extends BaseItemProvider<BaseCustomViewModel> {

    public DeviceDetailEcgHeartResultProvider() {
        addChildClickViewIds(R.id.device_tv_parseIndexAbout, R.id.device_iv_parseIndexAbout);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_heart_result;
    }

    /**
     * Empty: the heading's content comes wholly from its layout.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
    }
}
