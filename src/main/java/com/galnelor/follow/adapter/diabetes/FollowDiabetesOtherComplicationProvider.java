/*
 * Renders the free-text "other complication" row of type 33 in the titled edit layout. The row has
 * a 120-character counter shown as "(n/120)". convert fills the field from the bean's edit text,
 * or clears it, and sets the hint. It sizes the counter from the field. A non-empty module value
 * then replaces the text and recounts.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesOtherComplicationTypeItemBean;

public class FollowDiabetesOtherComplicationProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type the adapter uses to route complication items here.
        return 33;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesOtherComplicationTypeItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mValue = (TextView) viewHolder.getView(R.id.record_provider_et_name);
            FollowDiabetesOtherComplicationTypeItemBean item = (FollowDiabetesOtherComplicationTypeItemBean) data;
            // The star is set either way, so recycled rows do not keep it.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }
            else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            // The field is cleared when the bean has no text, so a reused row never shows old
            // input.
            if (!TextUtils.isEmpty(item.getEditText()))
                mValue.setText(item.getEditText());
            else
                mValue.setText("");

            if (!TextUtils.isEmpty(item.getHintText()))
                mValue.setHint(item.getHintText());
            // Without a module value, the bean's text stays and the counter shows its length.
            viewHolder.setText(R.id.record_provider_tv_count, "("+mValue.getText().length()+"/120)");
            if (data.getModuleValue()==null) return;
            // A non-empty value replaces the field and the counter follows its length; for example
            // "abc" gives "(3/120)".
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                mValue.setText( String.valueOf(data.getModuleValue()));
                // The cast here expects the module value to be a String.
                viewHolder.setText(R.id.record_provider_tv_count, "("+((String) data.getModuleValue()).length()+"/120)");
            }
        }
    }
}
