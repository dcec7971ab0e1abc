/*
 * Binds a read-only selection row for view type 14. The row has a required-star, a title, an
 * optional hint and the item's current value. The value text is set on every binding, either to
 * the value or to "", so a recycled row shows only this item's value.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingStandardCultureItemBean;

/**
 * <p>Describe:文化程度的选择器提供者</p >
 */
public class RecordFilingStandardCultureProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_standard_culture;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingStandardCultureItemBean) {
            TextView et_name = (TextView) viewHolder.findView(R.id.record_provider_tv_select);
            RecordFilingStandardCultureItemBean bean = (RecordFilingStandardCultureItemBean) viewModel;
            viewHolder.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            // An empty hint is skipped, and the view keeps the hint from the layout or from an
            // earlier binding.
            if (!TextUtils.isEmpty(bean.getHintText())) {
                et_name.setHint(bean.getHintText());
            }
            // The null check must come first, because String.valueOf on a null object gives "null"
            // rather than an empty string.
            if (viewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(viewModel.getModuleValue()));
            } else {
                et_name.setText("");
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 14;
    }
}
