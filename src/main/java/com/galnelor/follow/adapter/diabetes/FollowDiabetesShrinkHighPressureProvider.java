/*
 * Binds an edit row that pairs an entered value with a unit label. The bean supplies the star,
 * title, hint and unit, and the model's module value fills the field and decides whether the unit
 * label is shown. convert ignores models of any other type.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesShrinkHighPressureItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public class FollowDiabetesShrinkHighPressureProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesShrinkHighPressureItemBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvEdit = helper.getView(R.id.record_provider_et_name);
            // Unit label placed beside the field; its visibility follows the module value below.
            TextView tvUnit = helper.getView(R.id.record_tv_unit);
            FollowDiabetesShrinkHighPressureItemBean resultItemBean = (FollowDiabetesShrinkHighPressureItemBean) data;
            if (resultItemBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                tvStart.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(resultItemBean.getTitle())) {
                tvTitle.setText(resultItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(resultItemBean.getEditText())) {
                // The bean's editText is used as a hint, not as text, so it appears only while the
                // field is empty.
                tvEdit.setHint(resultItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(resultItemBean.getUnit())) {
                tvUnit.setText(resultItemBean.getUnit());
            }
            // With a null module value neither branch runs, so the unit label keeps its previous
            // visibility.
            if (data.getModuleValue() != null) {
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    tvEdit.setText(String.valueOf(data.getModuleValue()));
                    // For example, a value of 120 shows "120" and makes the unit visible. An empty
                    // string hides the unit with GONE, which also frees its space.
                    tvUnit.setVisibility(View.VISIBLE);
                } else {
                    tvUnit.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public int getItemViewType() {
        // View type key the adapter uses to route this row here.
        return 4;
    }

    /**
     * No extra setup is done when a holder is created; all binding happens in convert.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

}
