/*
 * Binds the weekly moderate-activity row, routed here by view type 5 and drawn with the same
 * habit-edit layout as the monthly row. convert reads the star flag, title, unit and hint from
 * FollowWeekMovementItemBean and the entered value from getModuleValue. It applies the same rules
 * as the monthly provider: the field and unit are shown only for a non-empty value and are cleared
 * for a null one. All per-row state is set on each bind, and onViewHolderCreated does no setup.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowWeekMovementItemBean;

/**
 * 中等强度身体活动/周
 **/
public class FollowWeekMovementProvider extends BaseItemProvider<BaseCustomViewModel> {

    private boolean isFlagWeight = false;

    /**
     * This no-argument constructor does no setup, so every view is configured in convert.
     */
    public FollowWeekMovementProvider() {

    }

    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 5 to this provider.
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_habit_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items of any other class bind nothing and leave the holder's views as they were.
        if (data instanceof FollowWeekMovementItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.getView(R.id.record_provider_tv_title);
            TextView mEditText = helper.findView(R.id.record_provider_et_name);
            TextView mUnit = helper.getView(R.id.record_tv_unit);
            FollowWeekMovementItemBean mBeans = (FollowWeekMovementItemBean) data;
            // The star is shown for starred items and hidden otherwise.
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                mTvStar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            // An empty unit, title or hint keeps the text the view already holds.
            if (!TextUtils.isEmpty(mBeans.getUnit())) {
                mUnit.setText(mBeans.getUnit());
            }
            if (!TextUtils.isEmpty(mBeans.getEditText())) {
                mEditText.setHint(mBeans.getEditText());
            }
            // A null value clears the field and hides the unit. An empty value hides the unit,
            // and a non-empty one fills the field and shows the unit.
            if (data.getModuleValue() != null) {
                // String.valueOf turns a numeric value such as 150 into "150". A value whose
                // string form is empty leaves the field's existing text untouched.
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
