/*
 * Binds the random blood glucose row of the diabetes form as a numeric edit row with a unit, using
 * view type 7 and the shared edit layout. convert sets the star, title, hint and unit from
 * FollowDiabetesBloodGlucoseRandomItemBean, then shows the stored value. The unit is shown only
 * beside a non-empty value. With a null value, neither the field nor the unit visibility is
 * touched, so both stay as the layout or an earlier binding left them.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesBloodGlucoseRandomItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随机血糖
 **/
public class FollowDiabetesBloodGlucoseRandomProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 7 to this provider.
        return 7;
    }

    @Override
    public int getLayoutId() {
        // The company-name, diastolic and drug rows share this edit layout, so the same view ids
        // are read in each.
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesBloodGlucoseRandomItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.findView(R.id.record_provider_tv_title);
            TextView mEditText =  helper.getView(R.id.record_provider_et_name);
            TextView mUnit =  helper.getView(R.id.record_tv_unit);
            FollowDiabetesBloodGlucoseRandomItemBean mBeans = (FollowDiabetesBloodGlucoseRandomItemBean) data;
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the star but keeps its space in the layout, unlike the GONE used
                // by the behavior rows.
                mTvStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getEditText())) {
                mEditText.setHint(mBeans.getEditText());
            }
            // An empty unit keeps whatever unit text the view already shows.
            if (!TextUtils.isEmpty(mBeans.getUnit())){
                mUnit.setText(mBeans.getUnit());
            }
            if (data.getModuleValue() != null) {
                // For a value of 6.8, String.valueOf gives "6.8", which fills the field, and the
                // unit appears beside it.
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                    mEditText.setText(String.valueOf(data.getModuleValue()));
                    mUnit.setVisibility(View.VISIBLE);
                }else {
                    mUnit.setVisibility(View.GONE);
                }
            }

        }
    }
}
