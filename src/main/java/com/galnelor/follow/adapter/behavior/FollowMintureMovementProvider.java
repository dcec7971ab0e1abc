/*
 * Binds the monthly moderate-activity row of a form list. It is a BRVAH item provider that the
 * multi-type adapter picks by view type 6 and inflates with the habit-edit layout. Each bind runs
 * convert, which reads the star flag, title, unit and hint from FollowMintureMovementItemBean and
 * the entered value from getModuleValue. All per-row state is applied there, since
 * onViewHolderCreated does no setup.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowMintureMovementItemBean;

/**
 * 中等强度身体活动/月
 **/
public class FollowMintureMovementProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 6 to this provider.
        return 6;
    }

    @Override
    public int getLayoutId() {
        // The weekly provider uses the same layout, so the ids looked up in convert must exist in
        // it.
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items of any other class bind nothing and leave the holder's views as they were.
        if (data instanceof FollowMintureMovementItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.getView(R.id.record_provider_tv_title);
            TextView mEditText = helper.findView(R.id.record_provider_et_name);
            TextView mUnit = helper.getView(R.id.record_tv_unit);
            FollowMintureMovementItemBean mBeans = (FollowMintureMovementItemBean) data;
            // The star is shown for starred items and hidden otherwise.
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                mTvStar.setVisibility(View.GONE);
            }
            // An empty title, unit or hint leaves the view's current text in place rather than
            // clearing it.
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getUnit())) {
                mUnit.setText(mBeans.getUnit());
            }
            if (!TextUtils.isEmpty(mBeans.getEditText())) {
                mEditText.setHint(mBeans.getEditText());
            }
            // A null value clears the field and hides the unit. An empty value hides the unit,
            // and a non-empty one fills the field and shows the unit.
            if (data.getModuleValue() != null) {
                // String.valueOf turns a numeric value such as 30 into "30". A value whose string
                // form is empty leaves the field's existing text untouched.
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    mEditText.setText(String.valueOf(data.getModuleValue()));
                    mUnit.setVisibility(View.VISIBLE);
                } else {
                    mUnit.setVisibility(View.GONE);
                }
            } else {
                mEditText.setText("");
                mUnit.setVisibility(View.GONE);
            }

        }
    }
}
