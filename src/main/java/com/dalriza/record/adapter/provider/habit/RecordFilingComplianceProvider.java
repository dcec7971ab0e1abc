/*
 * Binds a medication-compliance fill-in item, view type 8, into its layout. A non-empty title and
 * hint go to their views, and the module value is shown as text in the selection TextView.
 */
package com.dalriza.record.adapter.provider.habit;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingComplianceItemBean;

/**
 * @describe：填报-用药依从性
 */
public class RecordFilingComplianceProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_compliance;
    }
    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof RecordFilingComplianceItemBean) {
            TextView et_name = helper.findView(R.id.record_provider_tv_select);
            RecordFilingComplianceItemBean item = (RecordFilingComplianceItemBean) data;
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getHintText())) {
                et_name.setHint(item.getHintText());
            }
            // String.valueOf renders whatever object the module value holds. A null value becomes
            // an empty string, so a recycled row starts blank.
            if (data.getModuleValue() != null) {
                et_name.setText(String.valueOf(data.getModuleValue()));
            } else {
                et_name.setText("");
            }
        }
    }
}
