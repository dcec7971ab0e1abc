/*
 * Registers the layout and view type 3 for link-error rows. convert binds nothing, so these rows
 * show the layout as inflated.
 */
package com.dalriza.device.adapter.provider.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

public class DeviceBluetoothLinkErrorProvider
        extends BaseItemProvider<DeviceBluetoothLinkBean> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_bluetooth_status;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceBluetoothLinkBean item) {

    }
}
