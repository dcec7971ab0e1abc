/*
 * Binds a choice row for referral reason statuses, showing a star, a title and a read-only
 * selection text. convert reads the model's module value as a list of ids and turns each id into
 * display text through ReferralReasonStatus.getTransferCN. That joined text replaces the bean's
 * own selectText, and a row whose model is another type is left unbound.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesReferralReasonStatusItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.ReferralReasonStatus;

import java.util.List;

public class FollowDiabetesReferralReasonStatusProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        // Choice layout, which uses record_provider_tv_select in place of an edit field.
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesReferralReasonStatusItemBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelect = helper.findView(R.id.record_provider_tv_select);
            FollowDiabetesReferralReasonStatusItemBean followDiabetesReferralReasonStatusItemBean = (FollowDiabetesReferralReasonStatusItemBean) data;
            if (followDiabetesReferralReasonStatusItemBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                tvStart.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesReferralReasonStatusItemBean.getTitle())) {
                tvTitle.setText(followDiabetesReferralReasonStatusItemBean.getTitle());
            }

            // The hint shows only while the selection text is empty, so it is overwritten in
            // effect by any text set below.
            if (!TextUtils.isEmpty(followDiabetesReferralReasonStatusItemBean.getHintText())) {
                tvSelect.setHint(followDiabetesReferralReasonStatusItemBean.getHintText());
            }
            // The bean's selectText is the fallback that the id-derived text replaces further
            // down.
            if (!TextUtils.isEmpty(followDiabetesReferralReasonStatusItemBean.getSelectText())) {
                tvSelect.setText(followDiabetesReferralReasonStatusItemBean.getSelectText());
            }
            if (data.getModuleValue() != null) {
                // The module value must be a List of Strings. The cast is unchecked, so another
                // type throws here or when an element is read.
                List<String> selectId = (List<String>) data.getModuleValue();
                StringBuffer stringBuffer = new StringBuffer();
                // Each non-empty id adds its getTransferCN text. Entries after the first added one
                // are preceded by a ";". For example, two ids mapping to A and B give "A;B".
                // Empty ids are skipped.
                for (int i = 0; i < selectId.size(); i++) {
                    if (!TextUtils.isEmpty(selectId.get(i))) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(";");
                        }
                        stringBuffer.append(ReferralReasonStatus.getTransferCN(selectId.get(i)));
                    }
                }
                // An empty list, or one holding only empty ids, builds an empty string, so the
                // bean text or hint stays visible.
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    tvSelect.setText(stringBuffer.toString());
                }
            }
        }
    }

    public int getItemViewType() {
        // View type key under which the adapter routes reason-status rows to this provider.
        return 11;
    }

}
