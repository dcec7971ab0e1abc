/*
 * Binds a single-line free-text form row for a referral department, showing a star, a title and an
 * editable field. convert is called by the adapter per row and does nothing for models of another
 * type. The bean supplies the defaults, and a non-empty module value then overwrites the text and
 * also makes the field non-clickable.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesReferralDepartmentItemBean;

public class FollowDiabetesReferralDepartmentProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        // Same edit-row layout as the agency row, so the same view ids are looked up.
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesReferralDepartmentItemBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvEditName = helper.getView(R.id.record_provider_et_name);
            // Reapplied on each bind so the field always accepts plain text.
            tvEditName.setInputType(InputType.TYPE_CLASS_TEXT);
            FollowDiabetesReferralDepartmentItemBean followDiabetesReferralDepartmentItemBean = (FollowDiabetesReferralDepartmentItemBean) data;
            if (followDiabetesReferralDepartmentItemBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the star's width, so titles line up with starred rows.
                tvStart.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesReferralDepartmentItemBean.getTitle())) {
                tvTitle.setText(followDiabetesReferralDepartmentItemBean.getTitle());
            }
            // When the bean gives no text, the field keeps whatever it held before this bind.
            if (!TextUtils.isEmpty(followDiabetesReferralDepartmentItemBean.getEditText())) {
                tvEditName.setText(followDiabetesReferralDepartmentItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(followDiabetesReferralDepartmentItemBean.getHintText())) {
                tvEditName.setHint(followDiabetesReferralDepartmentItemBean.getHintText());
            }
            // Applied last, so it overrides the bean text. For example, a module value of 7
            // displays "7".
            if (data.getModuleValue() != null) {
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    tvEditName.setText(String.valueOf(data.getModuleValue()));
                    // Reached only for a non-empty value. A null or empty value leaves
                    // clickability as it was, and nothing in this class sets it back to true.
                    tvEditName.setClickable(false);
                }
            }
        }
    }

    public int getItemViewType() {
        // View type key the adapter uses to send department rows here.
        return 14;
    }

}
