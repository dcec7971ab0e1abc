/*
 * Renders the free-text "other health education" row of type 31 in the titled edit layout. The
 * field starts from the bean's edit text or blank, with the bean's hint. The field is reset to
 * clickable on every bind. A non-empty module value then fills the field, makes it non-clickable
 * and sets the "(n/120)" counter.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;

public class FollowDiabetesOtherHealthyEducationProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type the adapter matches to route health-education items to this provider.
        return 31;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesOtherHealthyEducationItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mValue = (TextView) viewHolder.getView(R.id.record_provider_et_name);
            FollowDiabetesOtherHealthyEducationItemBean item = (FollowDiabetesOtherHealthyEducationItemBean) data;
            // Both branches set the star, so a recycled row does not keep the previous item's
            // star.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }
            else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            // Clearing in the else branch stops a reused row from showing earlier text.
            if (!TextUtils.isEmpty(item.getEditText()))
                mValue.setText(item.getEditText());
            else
                mValue.setText("");

            if (!TextUtils.isEmpty(item.getHintText()))
                mValue.setHint(item.getHintText());
            mValue.setClickable(true);
            // On a null value the counter is left untouched, because it is only written in the
            // block below.
            if (data.getModuleValue()==null) return;
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                mValue.setText( String.valueOf(data.getModuleValue()));
                // Only rows with a stored value are made non-clickable. Other rows are made
                // clickable above.
                mValue.setClickable(false);
                // The counter length comes from the value cast to String; for example "hello"
                // shows "(5/120)".
                viewHolder.setText(R.id.record_provider_tv_count, "("+((String) data.getModuleValue()).length()+"/120)");
            }
        }
    }
}
