/*
 * Renders the medication-status choice row of the follow-up form for items of type 26, using the
 * shared choice layout. It follows the same steps as the other choice rows: star, title, hint,
 * then the bean's select text or a blank. A non-empty module value is converted by
 * MedicationStatus.getTransferCN and replaces the text.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesMedicationStatusItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.MedicationStatus;

public class FollowDiabetesMedicationStatusProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * 复访记录--服药依从性
     */
   @Override
   public int getItemViewType() {
       // The adapter matches this against each item's type to choose this provider.
       return 26;
   }

    @Override
    public int getLayoutId() {

        return R.layout.follow_provider_filing_choice;

    }
    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesMedicationStatusItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.findView(R.id.record_provider_tv_title);
            TextView mSelect = (TextView) viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesMedicationStatusItemBean item = (FollowDiabetesMedicationStatusItemBean) data;
            // The star is set on both paths, so a recycled row shows only the current item's
            // state.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }else {
                mStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getHintText()))
                mSelect.setHint(item.getHintText());
            // Clearing in the else branch keeps a reused row from showing a stale selection.
            if (!TextUtils.isEmpty(item.getSelectText()))
                mSelect.setText(item.getSelectText());
            else
                mSelect.setText("");

            if (data.getModuleValue() != null) {
                //根据type转换
                String type;
                // Only a non-null value with a non-empty string form overrides the text set above.
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    type= String.valueOf(data.getModuleValue());
                    // The raw status code is displayed through its converted label.
                    mSelect.setText( MedicationStatus.getTransferCN(type));
                }
            }



        }
    }
}
