/*
 * Binds the marital-status row: a TextView showing the model's value, with title, hint and star
 * marker taken from the item bean. Nothing is attached to the view, so binding reads from the
 * model and never writes back to it.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingMaritalItemBean;

import org.jetbrains.annotations.NotNull;

/**
 * @description:婚姻状况
 */
public class RecordFilingMaritalStatusProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Type key 16 selects this provider and must be unique among the adapter's providers.
        return 16;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_marital_status;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingMaritalItemBean) {
            // A TextView, not an EditText, so no typing path exists in this row.
            TextView et_name = baseViewHolder.findView(R.id.record_provider_tv_select);
            RecordFilingMaritalItemBean itemBean = (RecordFilingMaritalItemBean)
                    baseCustomViewModel;
            // setGone hides the star when passed true, so it shows only for beans with isShowStar
            // true.
            baseViewHolder.setGone(R.id.record_provider_tv_start, !itemBean.isShowStar());

            // An empty title keeps whatever text the title view already holds, which may come from
            // an earlier bind of a recycled holder.
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                baseViewHolder.setText(R.id.record_provider_tv_title, itemBean.getTitle());
            }
            if (!TextUtils.isEmpty(itemBean.getHintText())) {
                et_name.setHint(itemBean.getHintText());
            }
            // A null or empty value clears the text so the hint shows.
            if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
            } else {
                et_name.setText("");
            }

        }
    }

}
