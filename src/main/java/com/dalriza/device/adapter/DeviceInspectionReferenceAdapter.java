/*
 * Single-type list adapter: the constructor fixes the row layout and the starting data, and
 * convert fills each reused row from its bean.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectReferenceBean;

import java.util.List;

/**
 * The reference documents of the measurement advice: each row shows a document's title and its
 * link.
 */
public class DeviceInspectionReferenceAdapter extends BaseQuickAdapter<DeviceInspectReferenceBean, BaseViewHolder> {

    public DeviceInspectionReferenceAdapter(List<DeviceInspectReferenceBean> data) {
        super(R.layout.device_adapter_inspection_reference, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceInspectReferenceBean bean) {
        // Both texts are set on every bind, so a reused row never keeps the previous bean's title
        // or link.
        holder.setText(R.id.device_tv_referenceTitle, bean.getTitle());
        holder.setText(R.id.device_tv_referenceUrl, bean.getUrl());
    }
}
