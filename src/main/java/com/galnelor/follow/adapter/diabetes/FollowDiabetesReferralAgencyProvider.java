/*
 * Binds a single-line free-text form row for a referral agency, showing a required-field star, a
 * title and an editable field. The adapter calls convert with each row's model, and models that
 * are not a FollowDiabetesReferralAgencyItemBean are left unbound. Text comes first from the bean
 * and then from the model's module value, so a stored value replaces the bean's default text.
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
import com.dalriza.record.bean.FollowDiabetesReferralAgencyItemBean;

public class FollowDiabetesReferralAgencyProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        // Shares the edit-row layout with other text providers here, so the star, title and
        // record_provider_et_name ids used below must exist in it.
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesReferralAgencyItemBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvEditName = helper.getView(R.id.record_provider_et_name);
            // Set on every bind so the field takes plain text whatever input type the layout
            // declares.
            tvEditName.setInputType(InputType.TYPE_CLASS_TEXT);
            FollowDiabetesReferralAgencyItemBean followDiabetesReferralAgencyItemBean = (FollowDiabetesReferralAgencyItemBean) data;
            if (followDiabetesReferralAgencyItemBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the star's space, so the title stays in the
                // same place whether or not the row is marked.
                tvStart.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesReferralAgencyItemBean.getTitle())) {
                tvTitle.setText(followDiabetesReferralAgencyItemBean.getTitle());
            }
            // An empty or null bean value leaves the title, text or hint unchanged instead of
            // clearing it.
            if (!TextUtils.isEmpty(followDiabetesReferralAgencyItemBean.getEditText())) {
                tvEditName.setText(followDiabetesReferralAgencyItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(followDiabetesReferralAgencyItemBean.getHintText())) {
                tvEditName.setHint(followDiabetesReferralAgencyItemBean.getHintText());
            }
            // Runs after the bean text, so a non-empty module value wins. For example, bean text
            // "x" with module value 5 shows "5", because String.valueOf accepts any object type.
            if (data.getModuleValue() != null) {
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    tvEditName.setText(String.valueOf(data.getModuleValue()));
                }
            }
        }
    }

    /**
     * Key under which the multi-item adapter routes rows to this provider.
     */
    public int getItemViewType() {
        return 13;
    }

}
