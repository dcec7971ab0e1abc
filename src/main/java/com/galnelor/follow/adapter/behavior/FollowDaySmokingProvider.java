/*
 * Binds an editable habit row of view type 1 to a FollowDaySmokingItemBean, using the
 * follow_provider_filing_habit_edit layout. On each bind the bean fills the star marker, title,
 * unit label and hint. The module value goes into the entry field, and the unit label appears only
 * when that value's text is non-empty.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDaySmokingItemBean;

public class FollowDaySmokingProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * No per-holder setup; convert assigns every view on each bind.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        //这里可以做一些Create的初始化
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {

        // Any other item class leaves the row unchanged.
        if(data instanceof FollowDaySmokingItemBean){

            TextView mStart = viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = viewHolder.getView(R.id.record_provider_tv_title);
            TextView mEditText = viewHolder.findView(R.id.record_provider_et_name);
            TextView tvUnit = viewHolder.getView(R.id.record_tv_unit);


            FollowDaySmokingItemBean bean = (FollowDaySmokingItemBean) data;

            // Both branches set visibility so a recycled row always reflects the current item's
            // star flag.
            if(bean.isShowStar()) {
                mStart.setVisibility(View.VISIBLE);
            } else {
                mStart.setVisibility(View.GONE);
            }

            // Empty title, unit or hint values are skipped, so the row keeps its earlier text for
            // them.
            if(!TextUtils.isEmpty(bean.getTitle())){
                mTitle.setText(bean.getTitle());
            }

            if (!TextUtils.isEmpty(bean.getUnit())) {
                tvUnit.setText(bean.getUnit());
            }

            if(!TextUtils.isEmpty(bean.getEditText())){
                mEditText.setHint(bean.getEditText());
            }

            // A null value clears the text and hides the unit; an empty string hides the unit, any
            // other text shows it.
            if (data.getModuleValue() != null) {
                // An empty string does not clear the field, so the old text stays. A value of 20
                // becomes "20" through String.valueOf and shows the unit.
                if(!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                    mEditText.setText(String.valueOf(data.getModuleValue()));
                    tvUnit.setVisibility(View.VISIBLE);
                }else{
                    tvUnit.setVisibility(View.GONE);
                }
            } else {
                mEditText.setText("");
                tvUnit.setVisibility(View.GONE);
            }


        }
    }
    /**
     * The multi-type adapter chooses this provider for items whose type is 1.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        // All the Day providers in this package use this layout and share its view ids.
        return R.layout.follow_provider_filing_habit_edit;
    }
}
