/*
 * Lists ECG devices, one DevBean per row, showing the serial and a status label whose text, color
 * and background depend on the bean. updateViewItem merges a server state result into the current
 * rows by matching serial numbers, then re-sorts the whole list with DevBeanUtil.sortEcgState.
 */
package com.dalriza.device.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.DevBean;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.utils.DevBeanUtil;

import org.jetbrains.annotations.NotNull;

public class DeviceEcgAdapter extends BaseQuickAdapter<DevBean, BaseViewHolder> {

    public DeviceEcgAdapter() {
        super(R.layout.device_adapter_bluetooth_device);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DevBean bean) {
        if (bean == null) return;
        // The serial is written only when it is non-empty, so an empty one leaves the layout's
        // text in place.
        if (!TextUtils.isEmpty(bean.getDeviceSn())) {
            holder.setText(R.id.device_adapter_tv_deviceNo, bean.getDeviceSn());
        }
        // A name means the device is already taken, so it gets the theme style. With no name and
        // no connection flag the label goes back to the layout's 查询中.
        if (!TextUtils.isEmpty(bean.getName())) {
            holder.setTextColor(R.id.device_adapter_tv_holder, getContext().getColor(R.color.app_theme));
            holder.setText(R.id.device_adapter_tv_holder, bean.getName());
            holder.setBackgroundResource(R.id.device_adapter_tv_holder, R.drawable.base_shape_low_theme);
        } else if(bean.getCanConnect()){
            holder.setText(R.id.device_adapter_tv_holder, "空闲中");
            holder.setTextColor(R.id.device_adapter_tv_holder, getContext().getColor(R.color.color_999));
            holder.setBackgroundResource(R.id.device_adapter_tv_holder, R.drawable.base_shape_low_gray);
        } else {
            holder.setText(R.id.device_adapter_tv_holder, "查询中");
            holder.setTextColor(R.id.device_adapter_tv_holder, getContext().getColor(R.color.device_text_hint));
            holder.setBackgroundResource(R.id.device_adapter_tv_holder, 0);
        }
    }

    /**
     * For each returned element, every row with an equal serial is replaced by that element. The
     * element first takes the row's mac and index and is marked connectable. If two rows share a
     * serial, both end up holding the same object. With no elements the list is still re-sorted.
     */
    public synchronized void updateViewItem(DeviceEquipmentHttpStateBean bean) {
        for (DevBean item : bean.getElements()) {
            for (int i = 0; i < getData().size(); i++) {
                if (item.getDeviceSn().contentEquals(getData().get(i).getDeviceSn())) {
                    item.setMac(getData().get(i).getMac());
                    item.setCanConnect(true);
                    item.setIndex(getData().get(i).getIndex());
                    getData().set(i, item);
                    notifyItemChanged(i);
                }
            }
        }
        // The sorted list replaces the data, which redraws every row after the per-row
        // notifications.
        setNewData(DevBeanUtil.sortEcgState(getData(), false));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a view holder is only reused for the same
        // position, so fields that convert skips cannot show another row's values.
        return position;
    }
}
