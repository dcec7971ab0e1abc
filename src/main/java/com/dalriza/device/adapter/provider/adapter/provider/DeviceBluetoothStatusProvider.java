package com.dalriza.device.adapter.provider.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

/**
 * Type 1 row that shows whether Bluetooth is on. It shares its layout with the link-error row.
 */
public class DeviceBluetoothStatusProvider
        extends BaseItemProvider<DeviceBluetoothLinkBean> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_bluetooth_status;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceBluetoothLinkBean item) {

        if (item.isBluetoothOpen()) {
            helper.setText(R.id.device_provider_tv_bluetoothStatus, "蓝牙已开启");
            if (!TextUtils.isEmpty(item.getBluetoothLinkDescibe())) {
                helper.setText(R.id.device_provider_tv_searching, item.getBluetoothLinkDescibe());
            }
        } else {
            // With Bluetooth off, the status text is set and kept visible, so the row shows the off
            // status. The searching text is only updated while Bluetooth is on.
            helper.setText(R.id.device_provider_tv_bluetoothStatus, "蓝牙未开启");
            helper.setGone(R.id.device_provider_tv_bluetoothStatus, false);
        }
    }
}
