/*
 * Binds one row of a multi-type RecyclerView list, built on BaseRecyclerViewAdapterHelper's item
 * providers, to an editable value field. The adapter sends items of view type 7 here, inflates
 * follow_provider_filing_edit and calls convert. convert takes the star flag, title, unit and hint
 * from a FollowWeightItemBean, and the entered value from getModuleValue on BaseCustomViewModel.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowWeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public class FollowWeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        //这里可以做一些Create的初始化

    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {

        // Items of any other class leave the row as it was.
        if(data instanceof FollowWeightItemBean){

            TextView mStart = viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = viewHolder.getView(R.id.record_provider_tv_title);
            TextView mEditText = viewHolder.findView(R.id.record_provider_et_name);
            TextView tvUnit = viewHolder.getView(R.id.record_tv_unit);

            FollowWeightItemBean bean = (FollowWeightItemBean) data;

            // Both branches set visibility, so a recycled row never keeps the star state of the
            // item it showed before.
            if(bean.isShowStar()){
                mStart.setVisibility(View.VISIBLE);
            }else{
                mStart.setVisibility(View.GONE);
            }
            // Title, unit and hint are written only when non-empty; an empty one leaves whatever
            // text the row already had.
            if(!TextUtils.isEmpty(bean.getTitle())){
                mTitle.setText(bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getUnit())) {
                tvUnit.setText(bean.getUnit());
            }
            if(!TextUtils.isEmpty(bean.getEditText())){
                mEditText.setHint(bean.getEditText());
            }


            // A non-null value is shown through String.valueOf, so 65 appears as "65" with the
            // unit visible; null, or a value whose text is empty, clears the field and hides the
            // unit.
            if(data.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                mEditText.setText(String.valueOf(data.getModuleValue()));
                tvUnit.setVisibility(View.VISIBLE);
            }else{
                mEditText.setText("");
                tvUnit.setVisibility(View.GONE);
            }

        }
    }
    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }
}
