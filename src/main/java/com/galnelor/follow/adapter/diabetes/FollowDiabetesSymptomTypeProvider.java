/*
 * Binds a choice row for symptom types, showing a star, a title and a read-only selection text.
 * convert reads the model's module value as a list of ids and turns each id into display text
 * through SymptomType.getTransferCN. The joined result replaces the bean's selectText, and rows
 * whose model is another type are left untouched.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesSymptomTypeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.SymptomType;

import java.util.List;

public class FollowDiabetesSymptomTypeProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        // Choice layout, which looks up record_provider_tv_select rather than an edit field.
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesSymptomTypeItemBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelect = helper.findView(R.id.record_provider_tv_select);
            FollowDiabetesSymptomTypeItemBean followDiabetesSymptomTypeItemBean = (FollowDiabetesSymptomTypeItemBean) data;
            if (followDiabetesSymptomTypeItemBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the star's space, so the title position does not shift.
                tvStart.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesSymptomTypeItemBean.getTitle())) {
                tvTitle.setText(followDiabetesSymptomTypeItemBean.getTitle());
            }

            // The hint is visible only while the selection text is empty.
            if (!TextUtils.isEmpty(followDiabetesSymptomTypeItemBean.getHintText())) {
                tvSelect.setHint(followDiabetesSymptomTypeItemBean.getHintText());
            }
            // Fallback text, used when the module value is null or yields no entries.
            if (!TextUtils.isEmpty(followDiabetesSymptomTypeItemBean.getSelectText())) {
                tvSelect.setText(followDiabetesSymptomTypeItemBean.getSelectText());
            }
            if (data.getModuleValue() != null) {
                // The cast is unchecked, so the module value must be a List of Strings. Another
                // type fails at the cast or when an element is read.
                List<String> selectId = (List<String>) data.getModuleValue();
                StringBuffer stringBuffer = new StringBuffer();
                // Each non-empty id adds its SymptomType.getTransferCN text, with a ";" between
                // entries. For example, ids [a, "", b] mapping to A and B give "A;B". Empty ids are
                // skipped.
                for (int i = 0; i < selectId.size(); i++) {
                    if (!TextUtils.isEmpty(selectId.get(i))) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(";");
                        }
                        stringBuffer.append(SymptomType.getTransferCN(selectId.get(i)));
                    }
                }
                // An empty result, from an empty list or all-empty ids, leaves the earlier text or
                // hint showing.
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    tvSelect.setText(stringBuffer.toString());
                }
            }
        }
    }

    public int getItemViewType() {
        // View type key for routing symptom-type rows to this provider.
        return 1;
    }

}
