/*
 * Binds search/link-status rows (view type 2): a device-type label followed by the device number,
 * plus the current link description.
 */
package com.dalriza.device.adapter.provider.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

public class DeviceBluetoothLinkStatusProvider
        extends BaseItemProvider<DeviceBluetoothLinkBean> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_bluetooth_search_status;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceBluetoothLinkBean item) {
        // Each text is set only when its source is non-empty, otherwise the row keeps its current
        // text; e.g. device number "A1" yields "动态心电记录仪 A1".
        if (!TextUtils.isEmpty(item.getDeviceNo())) {
            helper.setText(R.id.device_tv_deviceType, "动态心电记录仪 " + item.getDeviceNo());
        }

        if (!TextUtils.isEmpty(item.getLinkDeviceDescribe())) {
            helper.setText(R.id.device_tv_deviceLinkStatus, item.getLinkDeviceDescribe());
        }
    }
}
