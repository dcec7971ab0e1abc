/*
 * Renders the "other inspection" row of type 9 in the titled edit layout. Unlike the sibling edit
 * rows, it ignores the bean's edit text. It always blanks the field and resets the counter to
 * "(0/120)". Then it shows a non-empty module value, with the counter taken from that value's
 * length.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;

public class FollowDiabetesOtherInspectionProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // View type the adapter uses to route inspection items here.
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesOtherInspectionItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mValue = (TextView) viewHolder.getView(R.id.record_provider_et_name);
            FollowDiabetesOtherInspectionItemBean item = (FollowDiabetesOtherInspectionItemBean) data;
            // The star is set on both paths for recycled rows.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }
            else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());

            if (!TextUtils.isEmpty(item.getHintText()))
                mValue.setHint(item.getHintText());
            // Field and counter are reset on every bind, so a null or empty value shows an empty
            // row.
            mValue.setText("");
            viewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
            if (data.getModuleValue()==null) return;
            // A value whose string form is empty keeps the blank field and "(0/120)".
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                mValue.setText( String.valueOf(data.getModuleValue()));
                // The cast expects a String value; for example "ok" shows "(2/120)".
                viewHolder.setText(R.id.record_provider_tv_count, "("+((String) data.getModuleValue()).length()+"/120)");
            }
        }
    }
}
