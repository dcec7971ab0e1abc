/*
 * Renders the reaction-remark row of type 28 in the titled edit layout. The star is toggled and
 * the title and hint come from the bean. The field takes the bean's edit text when present. A
 * non-empty module value then replaces the text and sets the "(n/120)" counter; with no such value
 * the counter is not written.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;

public class FollowDiabetesReactionRemarkProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type the adapter uses to route reaction-remark items to this provider.
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesReactionRemarkItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mValue = (TextView) viewHolder.getView(R.id.record_provider_et_name);
            FollowDiabetesReactionRemarkItemBean item = (FollowDiabetesReactionRemarkItemBean) data;
            // Both branches set the star so a recycled row shows only the current item's flag.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }
            else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            // With no bean text the field is not written here, so only the module value below can
            // change it.
            if (!TextUtils.isEmpty(item.getEditText()))
                mValue.setText(item.getEditText());

            if (!TextUtils.isEmpty(item.getHintText()))
                mValue.setHint(item.getHintText());
            // A null value returns before the counter is touched.
            if (data.getModuleValue()==null) return;
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                mValue.setText( String.valueOf(data.getModuleValue()));
                // The counter length comes from the value cast to String; for example "rash" gives
                // "(4/120)".
                viewHolder.setText(R.id.record_provider_tv_count, "("+((String) data.getModuleValue()).length()+"/120)");
            }
        }
    }
}
