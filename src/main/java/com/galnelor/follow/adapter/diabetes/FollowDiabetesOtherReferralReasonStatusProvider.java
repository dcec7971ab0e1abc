/*
 * Renders the free-text referral-reason row of type 12 in the titled edit layout. convert sets the
 * field from the bean's edit text or blank, then sets the hint. It sizes the "(n/120)" counter
 * from whatever the field holds. A non-empty module value then overrides both the text and the
 * counter.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesOtherReferralReasonStatusItemBean;

public class FollowDiabetesOtherReferralReasonStatusProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type the adapter matches to route referral-reason items here.
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesOtherReferralReasonStatusItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mValue = (TextView) viewHolder.getView(R.id.record_provider_et_name);
            FollowDiabetesOtherReferralReasonStatusItemBean item = (FollowDiabetesOtherReferralReasonStatusItemBean) data;
            // The star is set in both branches, so reused rows do not keep it.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }
            else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            // The else branch clears old text from a recycled row.
            if (!TextUtils.isEmpty(item.getEditText()))
                mValue.setText(item.getEditText());
            else
                mValue.setText("");

            if (!TextUtils.isEmpty(item.getHintText()))
                mValue.setHint(item.getHintText());
            // A null module value returns early, leaving the bean's text and a counter of its
            // length.
            viewHolder.setText(R.id.record_provider_tv_count, "("+mValue.getText().length()+"/120)");
            if (data.getModuleValue()==null) return;
            // A value whose string form is empty keeps the bean text and its counter.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                mValue.setText( String.valueOf(data.getModuleValue()));
                // The cast expects a String; for example "transfer" gives "(8/120)".
                viewHolder.setText(R.id.record_provider_tv_count, "("+((String) data.getModuleValue()).length()+"/120)");
            }
        }
    }
}
