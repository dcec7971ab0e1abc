/*
 * Binds a picker row by handing the item, as a PleaseChioceItemBean, to the row's generated data
 * binding, which fills the views from the layout's expressions. The binding is attached once per
 * holder in onViewHolderCreated and read back in convert, so that step must run first.
 */
package com.dalriza.base.provider;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PleaseChioceItemBean;
import com.dalriza.base.databinding.BaseItemPleaseChoceBinding;

/**
 * 选择器
 */
public class BasePleaseChoiceProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.base_item_please_choce;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel item) {
        if (item == null) {
            return;
        }
        // Precondition: every item routed here must be a PleaseChioceItemBean, or this cast throws
        // ClassCastException.
        PleaseChioceItemBean pleaseChioceItemBean = (PleaseChioceItemBean) item;

        BaseItemPleaseChoceBinding pleaseChioceBinding = (BaseItemPleaseChoceBinding) helper.getBinding();
        if (pleaseChioceBinding != null) {
            pleaseChioceBinding.setViewModel(pleaseChioceItemBean);
            // Applies the new values now instead of on the next frame, so a recycled row never
            // shows the old item.
            pleaseChioceBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
