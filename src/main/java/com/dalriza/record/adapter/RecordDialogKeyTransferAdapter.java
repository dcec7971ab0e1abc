/*
 * Single-layout row adapter over BaseCustomViewModel items that inflates
 * record_adapter_main_classify; the constructor keeps the given list in mDatas without handing it
 * to BaseQuickAdapter, and convert sets nothing on the row.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;

import java.util.List;

public class RecordDialogKeyTransferAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    /**
     * 列表数据集合
     */
    private List<BaseCustomViewModel> mDatas;

    public RecordDialogKeyTransferAdapter(List<BaseCustomViewModel> list) {
        super(R.layout.record_adapter_main_classify);

        mDatas = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCustomViewModel item) {

    }
}
