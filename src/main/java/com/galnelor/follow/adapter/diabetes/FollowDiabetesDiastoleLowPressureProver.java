/*
 * Binds the diastolic pressure row of the diabetes form as a numeric edit row with a unit, using
 * view type 5 and the shared edit layout. convert sets the star, title, unit and hint from
 * FollowDiabetesDiastoleLowPressureItemBean, then shows the stored value. The unit is visible only
 * when that value is non-empty. A null value leaves the field text and the unit visibility as an
 * earlier binding or the layout set them.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesDiastoleLowPressureItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 舒张压
 **/
public class FollowDiabetesDiastoleLowPressureProver extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 5 to this provider.
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesDiastoleLowPressureItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.findView(R.id.record_provider_tv_title);
            TextView mEditText = helper.getView(R.id.record_provider_et_name);
            TextView mUnit = helper.getView(R.id.record_tv_unit);
            FollowDiabetesDiastoleLowPressureItemBean mBeans = (FollowDiabetesDiastoleLowPressureItemBean) data;
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the star but keeps its space, as in the other diabetes rows.
                mTvStar.setVisibility(View.INVISIBLE);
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
            if (data.getModuleValue() != null) {
                // A value of 80 becomes "80" through String.valueOf and fills the field with the
                // unit shown. An empty string form hides the unit but keeps any existing field
                // text.
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    mEditText.setText(String.valueOf(data.getModuleValue()));
                    mUnit.setVisibility(View.VISIBLE);
                } else {
                    mUnit.setVisibility(View.GONE);
                }
            }

        }
    }
}
