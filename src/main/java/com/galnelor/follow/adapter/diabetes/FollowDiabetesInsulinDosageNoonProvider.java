/*
 * Renders the noon insulin-dosage row of a diabetes follow-up form in the shared edit layout. The
 * row has a required-star marker, a title, a unit label and a value field. The multi-item adapter
 * routes items whose type is 23 to this provider. convert first fills the views from the item
 * bean. A stored module value then sets the field text and decides whether the unit label shows.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNoonItemBean;

/*
胰岛素剂量  中
 */
public class FollowDiabetesInsulinDosageNoonProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The adapter compares this number with each item's type to pick this provider, so it must
        // match what the dosage bean reports.
        return 23;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        // Items of any other type are ignored, and the row's views keep whatever they already
        // showed.
        if (data instanceof FollowDiabetesInsulinDosageNoonItemBean) {
            TextView mStar = (TextView) viewHolder.findView(R.id.record_provider_tv_start);
            TextView mTitle = (TextView) viewHolder.getView(R.id.record_provider_tv_title);
            TextView mValue = (TextView) viewHolder.findView(R.id.record_provider_et_name);
            TextView mUnit = (TextView) viewHolder.getView(R.id.record_tv_unit);
            FollowDiabetesInsulinDosageNoonItemBean item = (FollowDiabetesInsulinDosageNoonItemBean) data;
            // The star is only ever made visible here; a false flag leaves its current visibility
            // unchanged.
            if (item.isShowStar()){
                mStar.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getTitle()))
                mTitle.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getUnit()))
                mUnit.setText(item.getUnit());
            // The bean's edit text becomes the field's hint, not its content.
            if (!TextUtils.isEmpty(item.getEditText()))
                mValue.setHint(item.getEditText());
            // A null value leaves both text and unit as they were. For a non-null value, its
            // string form is tested: for example 12 shows "12" with the unit visible, while a
            // value whose toString is empty hides the unit.
            if (data.getModuleValue()!=null){
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                    mValue.setText(String.valueOf(data.getModuleValue()));
                    mUnit.setVisibility(View.VISIBLE);
                }else {
                    mUnit.setVisibility(View.GONE);
                }

            }
        }

    }

}
