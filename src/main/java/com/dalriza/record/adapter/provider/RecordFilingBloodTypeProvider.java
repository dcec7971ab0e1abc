/*
 * Binds the blood-type row: a TextView showing the model's value, with title, hint and star marker
 * taken from the item bean. No watcher is attached, so binding only reads from the model and never
 * writes back to it.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingBloodTypeItemBean;

import org.jetbrains.annotations.NotNull;

/**
 * @description:血型
 */
public class RecordFilingBloodTypeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Type key 13 selects this provider and must be unique among the adapter's providers.
        return 13;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_bloodtype;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingBloodTypeItemBean) {
            // A plain TextView, not an EditText, so nothing typed here can change the model.
            TextView et_name = baseViewHolder.findView(R.id.record_provider_tv_select);
            RecordFilingBloodTypeItemBean itemBean = (RecordFilingBloodTypeItemBean)
                    baseCustomViewModel;
            // The star shows only when isShowStar is true, because setGone hides the view on true.
            baseViewHolder.setGone(R.id.record_provider_tv_start, !itemBean.isShowStar());

            // An empty title leaves the view's current text as it is, whether from the layout or
            // from an earlier bind of this holder.
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                baseViewHolder.setText(R.id.record_provider_tv_title, itemBean.getTitle());
            }
            // The hint is set only when the bean has one; it shows while the text is empty.
            if (!TextUtils.isEmpty(itemBean.getHintText())) {
                et_name.setHint(itemBean.getHintText());
            }
            // A null or empty value clears the current text.
            if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
            } else {
                et_name.setText("");
            }

        }
    }

}
