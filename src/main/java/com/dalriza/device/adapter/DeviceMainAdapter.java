/*
 * Binds BaseCustomViewModel items to the main inspection row layout, but convert sets nothing, so
 * each row shows the layout as inflated.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceMainAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    public DeviceMainAdapter(List<BaseCustomViewModel> mLists) {
        super(R.layout.device_adapter_main_inspection, mLists);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel bean) {
    }
}
