/*
 * Lists scanned devices, one row each, labelling each row with the device name and hiding the
 * divider under the last row.
 */
package com.dalriza.device.adapter.provider.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.evmelor.sdk.cache.DevBean;

import java.util.List;

public class DeviceEcgAdapter
        extends BaseQuickAdapter<DevBean, BaseViewHolder>
{

    public DeviceEcgAdapter(List<DevBean> data) {
        super(R.layout.device_adapter_bluetooth_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevBean deviceInfo) {
        if (!TextUtils.isEmpty(deviceInfo.getName())) {
            helper.setText(R.id.device_adapter_tv_deviceNo, "设备号:" + deviceInfo.getName());
        }

        // The divider is hidden only for the row whose layout position equals size - 1, e.g.
        // position 4 of 5 rows.
        helper.setGone(R.id.v_line, helper.getLayoutPosition() == getData().size() - 1);
    }
}
