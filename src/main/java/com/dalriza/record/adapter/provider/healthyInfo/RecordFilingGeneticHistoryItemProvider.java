/*
 * Shows a read-only genetic-history row. convert writes the bean's stored value into a TextView
 * and sets the star marker, title and hint from the bean. It attaches no listener, so nothing here
 * writes to the bean.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingGeneticHistoryltemBean;

/**
 * @description: 遗传史
 */
public class RecordFilingGeneticHistoryItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_genetic_history;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof RecordFilingGeneticHistoryltemBean)) {
            return;
        }
        TextView tv_select = (TextView) helper.findView(R.id.record_provider_tv_select);
        // A null value clears the text; the bean's hint shows while the text is empty.
        if( null != data.getModuleValue()) {
            tv_select.setText(String.valueOf(data.getModuleValue()));
        } else {
            tv_select.setText("");
        }
        RecordFilingGeneticHistoryltemBean bean = (RecordFilingGeneticHistoryltemBean) data;
        // isShowStar decides whether the star is shown or removed from the layout.
        if (bean.isShowStar()) {
            helper.setVisible(R.id.record_provider_tv_start, true);
        } else {
            helper.setGone(R.id.record_provider_tv_start, true);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        // Set on every bind, so a recycled view does not keep the previous row's hint.
        tv_select.setHint(bean.getHintText());
    }

    @Override
    public int getItemViewType() {
        // Adapter type key; items of adapter type 10 are bound here.
        return 10;
    }


}
