/*
 * Binds the past-history row from a list of item objects. After the star, title and hint are set,
 * it collects the non-empty names of the list's `PastHistoriesItemBean` elements and shows them
 * joined with "、".
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PastHistoriesItemBean;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingPastHistorieltemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 既往史. The value is the list of past-history items; their disease names are shown joined with
 * "、".
 */
public class RecordFilingPastHistorieProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_multi_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Other bean types are not bound here.
        if (!(data instanceof RecordFilingPastHistorieltemBean)) {
            return;
        }
        RecordFilingPastHistorieltemBean bean = (RecordFilingPastHistorieltemBean) data;
        TextView tv_select = helper.findView(R.id.record_provider_tv_select);
        helper.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        tv_select.setHint(bean.getHintText());
        // Names are gathered into a fresh list so that skipped elements leave no empty gaps
        // between separators.
        List<String> names = new ArrayList<>();
        if (data.getModuleValue() instanceof List) {
            for (Object item : (List<?>) data.getModuleValue()) {
                // Elements of other types, and items whose name is null or empty, are skipped. For
                // example, names "X", "" and "Y" display as "X、Y".
                if (item instanceof PastHistoriesItemBean && !TextUtils.isEmpty(((PastHistoriesItemBean) item).getName())) {
                    names.add(((PastHistoriesItemBean) item).getName());
                }
            }
        }
        // With no usable names the joined text is "", so the hint shows through.
        tv_select.setText(TextUtils.join("、", names));
    }
}
