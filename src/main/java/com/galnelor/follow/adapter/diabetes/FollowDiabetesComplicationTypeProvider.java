/*
 * Binds the complications row as a choice row with view type 10. convert sets the star, title,
 * hint and preset select text from FollowDiabetesComplicationTypeItemBean. When a value is stored,
 * it joins the label of each non-empty code, taken from ComplicationType.getTransferCN, with ";"
 * and shows that in place of the preset text. With no value, or only empty codes, the preset text
 * or the hint stays.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesComplicationTypeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.ComplicationType;

import java.util.List;

/**
 * 并发症
 **/
public class FollowDiabetesComplicationTypeProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 10 to this provider.
        return 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesComplicationTypeItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.findView(R.id.record_provider_tv_title);
            TextView selectTv = helper.findView(R.id.record_provider_tv_select);
            FollowDiabetesComplicationTypeItemBean mBeans = (FollowDiabetesComplicationTypeItemBean) data;
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                mTvStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getHintText())) {
                selectTv.setHint(mBeans.getHintText());
            }
            if (!TextUtils.isEmpty(mBeans.getSelectText())) {
                // An empty preset leaves the select view's current text rather than clearing it.
                selectTv.setText(mBeans.getSelectText());
            }
            if (data.getModuleValue() != null) {
                // The stored value is expected to be a List<String> of complication codes.
                List<String> list = (List<String>) data.getModuleValue();
                StringBuffer sb = new StringBuffer();
                // The loop goes in list order, so labels appear in the same order as the stored
                // codes.
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        // For codes ["a", "", "b"], the empty entry is skipped and the result is
                        // label(a);label(b), with a separator only between labels.
                        if (sb.length() > 0) {
                            sb.append(";");
                        }
                        sb.append(ComplicationType.getTransferCN(list.get(i)));
                    }
                }
                // If every code is empty, sb stays empty and the preset text or hint is kept.
                if (!TextUtils.isEmpty(sb.toString())) {
                    selectTv.setText(sb.toString());
                }
            }
        }
    }
}
