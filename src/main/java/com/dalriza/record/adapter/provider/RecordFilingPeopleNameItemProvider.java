/*
 * Binds a single read-only text row. It toggles the required-star marker, sets the title when one
 * is given, sets the hint, and puts the module value's text into the field or clears it.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingPeopleNameItemBean;

/**
 * Shows the read-only name of the person who created the archive.
 */
public class RecordFilingPeopleNameItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 18;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_people_name;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingPeopleNameItemBean) {
            TextView tv_select = baseViewHolder.findView(R.id.record_provider_tv_select);
            RecordFilingPeopleNameItemBean itemBean = (RecordFilingPeopleNameItemBean) baseCustomViewModel;
            // `setGone(…, true)` hides the star, so the star is shown only when `isShowStar` is
            // true.
            baseViewHolder.setGone(R.id.record_provider_tv_start, !itemBean.isShowStar());
            // An empty title leaves the layout's own title text in place.
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                baseViewHolder.setText(R.id.record_provider_tv_title, itemBean.getTitle());
            }
            tv_select.setHint(itemBean.getHintText());
            // The null check matters because `String.valueOf(null)` would display the word "null".
            // The else branch clears any text left from an earlier bind of a recycled holder, so
            // the hint shows instead.
            if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                tv_select.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
            } else {
                tv_select.setText("");
            }
        }
    }
}
