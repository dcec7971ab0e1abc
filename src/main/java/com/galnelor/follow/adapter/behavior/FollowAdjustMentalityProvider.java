/*
 * Binds a selection row of view type 11 to a FollowAdjustMentalityItemBean, using the
 * follow_provider_filing_choice layout. The bean supplies the title and hint, and the stored
 * module value is shown in converted form. FollowComplianceProvider uses the same layout, so both
 * rows rely on the same view ids.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowAdjustMentalityItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.AdjustMentality;

public class FollowAdjustMentalityProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {

        // Any other item class leaves the row untouched.
        if(data instanceof FollowAdjustMentalityItemBean){
            TextView mEditText = viewHolder.findView(R.id.record_provider_tv_select);

            FollowAdjustMentalityItemBean bean = (FollowAdjustMentalityItemBean) data;


            // Title and hint are skipped when empty, so a recycled row then keeps the title or
            // hint it showed before.
            if(!TextUtils.isEmpty(bean.getTitle())){
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if(!TextUtils.isEmpty(bean.getHintText())){
                mEditText.setHint(bean.getHintText());
            }

            // The raw value is never shown directly; it goes through
            // AdjustMentality.getTransferCN. For a null or empty value the text is cleared.
            if(data.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                mEditText.setText(AdjustMentality.getTransferCN(String.valueOf(data.getModuleValue())));
            } else {
                mEditText.setText("");
            }

        }
    }
    /**
     * The multi-type adapter matches this key against each item's type to pick this provider.
     */
    @Override
    public int getItemViewType() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }
}
