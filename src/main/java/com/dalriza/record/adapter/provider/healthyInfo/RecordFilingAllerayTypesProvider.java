/*
 * Binds a multi-choice row whose module value is a list of labels. It shows the star only when
 * required, sets the title if non-empty, sets the hint, and renders the list as one joined string.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingAllerayTypesltemBean;

import java.util.List;

/**
 * 过敏物质（多选）. The value is the list of chosen labels (Chinese), shown joined with "、".
 */
public class RecordFilingAllerayTypesProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_multi_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Rows of any other bean type are ignored, leaving the holder untouched.
        if (!(data instanceof RecordFilingAllerayTypesltemBean)) {
            return;
        }
        RecordFilingAllerayTypesltemBean bean = (RecordFilingAllerayTypesltemBean) data;
        TextView tv_select = helper.findView(R.id.record_provider_tv_select);
        helper.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        tv_select.setHint(bean.getHintText());
        // Each element is turned into text by the join. For example, ["A","B"] becomes "A、B". An
        // empty list gives "", as does a null or non-list value, so the hint appears.
        if (data.getModuleValue() instanceof List) {
            tv_select.setText(TextUtils.join("、", (List<?>) data.getModuleValue()));
        } else {
            tv_select.setText("");
        }
    }
}
