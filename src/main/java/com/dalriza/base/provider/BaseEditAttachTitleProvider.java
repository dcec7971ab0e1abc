package com.dalriza.base.provider;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The note row (EditAttachTitleProvider bean, item type 1) of base_item_provider_edit_attach_title.
 * The layout binds no variable, so a row has nothing to fill.
 */
public class BaseEditAttachTitleProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_item_provider_edit_attach_title;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel item) {
    }
}
