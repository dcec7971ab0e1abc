/*
 * Renders the ECG report's conclusion as row type 2 of a multi-type list. convert digs the result
 * text out of the report nested in the row bean and puts it in the text view. The constructor
 * makes taps on that text and on the about icon reach the adapter as child clicks.
 */
package com.dalriza.device.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartParseBean;

/**
 * 心电详情Type2--心电解读: the report's conclusion; the text and the about icon are child clicks.
 */
public class DeviceDetailEcgHeartParseProvider extends BaseItemProvider<BaseCustomViewModel> {

    public DeviceDetailEcgHeartParseProvider() {
        addChildClickViewIds(R.id.device_tv_impress_heart_text, R.id.device_iv_parseAbout);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_heart_parse;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Any other bean is ignored, so the view keeps whatever text it showed before.
        if (item instanceof DeviceEcgDetailParseHeartParseBean) {
            helper.setText(R.id.device_tv_impress_heart_text, ((DeviceEcgDetailParseHeartParseBean) item).getData().getBody().getData().getResult());
        }
    }
}
