/*
 * Shows a device link flow in rows of three kinds: Bluetooth switch status, search/link status and
 * link error, each drawn by its own provider.
 */
package com.dalriza.device.adapter.provider.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceBluetoothLinkErrorProvider;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceBluetoothLinkStatusProvider;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceBluetoothStatusProvider;
import com.dalriza.device.bean.DeviceBluetoothLinkBean;

import java.util.List;

public class DeviceEcgLinkAdapter
        extends BaseProviderMultiAdapter<DeviceBluetoothLinkBean> {

    public DeviceEcgLinkAdapter() {
        //添加开启蓝牙状态
        addItemProvider(new DeviceBluetoothStatusProvider());
        //添加搜索状态
        addItemProvider(new DeviceBluetoothLinkStatusProvider());

        //连接错误类型
        addItemProvider(new DeviceBluetoothLinkErrorProvider());
    }


    @Override
    protected int getItemType(List<? extends DeviceBluetoothLinkBean> data, int position) {
        DeviceBluetoothLinkBean createInspectBean = data.get(position);
        // Types 1, 2 and 3 pass through unchanged and match the view types the providers declare:
        // switch status 1, search 2, error 3. Any other value returns -1, for which no provider is
        // registered.
        if (createInspectBean.getItemType() == 1) {
            return 1;
        } else if (createInspectBean.getItemType() == 2) {
            return 2;
        } else if (createInspectBean.getItemType() == 3) {
            return 3;
        }
        return -1;
    }
}
