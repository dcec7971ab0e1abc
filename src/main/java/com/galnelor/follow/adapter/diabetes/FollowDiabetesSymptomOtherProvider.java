/*
 * Binds a free-text row with a title, an editable field and a character counter out of 120. The
 * bean provides the star, title, default text and hint. The counter is computed from the field,
 * and a non-empty String module value then replaces the text and recomputes the counter. Models of
 * other types are ignored.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;

public class FollowDiabetesSymptomOtherProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        // Edit layout variant that also carries the record_provider_tv_count counter view written
        // below.
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesSymptomOtherTypeItemBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvEditName = helper.getView(R.id.record_provider_et_name);
            FollowDiabetesSymptomOtherTypeItemBean followDiabetesSymptomOtherTypeItemBean = (FollowDiabetesSymptomOtherTypeItemBean) data;
            if (followDiabetesSymptomOtherTypeItemBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                tvStart.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesSymptomOtherTypeItemBean.getTitle())) {
                tvTitle.setText(followDiabetesSymptomOtherTypeItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesSymptomOtherTypeItemBean.getEditText())) {
                tvEditName.setText(followDiabetesSymptomOtherTypeItemBean.getEditText());
            } else {
                // Unlike the other text rows, an empty bean value clears the field, so text from
                // an earlier bind does not stay in it.
                tvEditName.setText("");
            }
            if (!TextUtils.isEmpty(followDiabetesSymptomOtherTypeItemBean.getHintText())) {
                tvEditName.setHint(followDiabetesSymptomOtherTypeItemBean.getHintText());
            }
            // Counted from the field after the bean step. For example, editText "hi" gives
            // "(2/120)", and no editText gives "(0/120)".
            helper.setText(R.id.record_provider_tv_count, "(" + tvEditName.getText().length() + "/120)");
            if (data.getModuleValue() != null) {
                // Cast straight to String, so the module value must be a String or null. Any other
                // type throws here, whereas the other text rows use String.valueOf.
                if (!TextUtils.isEmpty((String) data.getModuleValue())) {
                    tvEditName.setText((String) data.getModuleValue());
                    // The counter shows the value's length out of 120. For example, "abc" gives
                    // "(3/120)". It is written only for a non-empty value; otherwise the counter
                    // keeps the length of the text set above.
                    helper.setText(R.id.record_provider_tv_count, "(" + ((String) data.getModuleValue()).length() + "/120)");
                }
            }
        }
    }

    public int getItemViewType() {
        // View type key the adapter uses to send this row here.
        return 2;
    }

}
