/*
 * Binds a read-only selection row for view type 4 in a multi-type list. The row shows a
 * required-star, a title, a hint and the item's current value. convert fills each of these from
 * the bean, and sets the value text on every binding, so a recycled row never keeps an earlier
 * item's value.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingSelectAddresstemBean;

/**
 * <p>Describe:地区选择器的的提供者</p >
 */
public class RecordFilingSelectAddressItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_select_address;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        // Models of any other type are skipped, and the views keep whatever they already hold.
        if (viewModel instanceof RecordFilingSelectAddresstemBean) {
            TextView et_name = (TextView) viewHolder.findView(R.id.record_provider_tv_select);
            RecordFilingSelectAddresstemBean bean = (RecordFilingSelectAddresstemBean) viewModel;
            viewHolder.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
            // An empty title or hint is not set, so the view keeps the text it already has, from
            // the layout or from an earlier binding.
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                et_name.setHint(bean.getHintText());
            }
            // The null check must come first, because String.valueOf on a null object gives
            // "null", which is not empty and would be shown.
            if (viewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(viewModel.getModuleValue()));
            } else {
                et_name.setText("");
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
