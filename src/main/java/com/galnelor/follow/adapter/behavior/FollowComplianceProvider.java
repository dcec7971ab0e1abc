/*
 * Binds a selection row of view type 12, inflated from follow_provider_filing_choice, to a
 * FollowComplianceItemBean. The title and hint come from the bean, and the module value is shown
 * only after Compliance converts it. The same layout serves FollowAdjustMentalityProvider.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowComplianceItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.Compliance;

public class FollowComplianceProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {

        // Items of another class are ignored, and the row keeps its current content.
        if(data instanceof FollowComplianceItemBean){
            TextView mEditText = viewHolder.findView(R.id.record_provider_tv_select);

            FollowComplianceItemBean bean = (FollowComplianceItemBean) data;


            // An empty title or hint is not written, so the text the row held before stays in
            // place.
            if(!TextUtils.isEmpty(bean.getTitle())){
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if(!TextUtils.isEmpty(bean.getHintText())){
                mEditText.setHint(bean.getHintText());
            }

            // The stored value goes through Compliance.getTransferCN before display. For a null or
            // empty value the text is cleared so the hint shows.
            if(data.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                mEditText.setText(Compliance.getTransferCN(String.valueOf(data.getModuleValue())));
            } else {
                mEditText.setText("");
            }

        }
    }
    /**
     * The adapter chooses this provider for items whose type equals 12.
     */
    @Override
    public int getItemViewType() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }
}
