/*
 * Supplies a list adapter whose every row inflates base_adapter_wait and binds no data, so any
 * BaseCustomViewModel list renders as placeholder rows.
 */
package com.dalriza.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;

public class BaseWaitAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    public BaseWaitAdapter() {
        super(R.layout.base_adapter_wait);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // 占位布局，无需绑定数据
    }
}
