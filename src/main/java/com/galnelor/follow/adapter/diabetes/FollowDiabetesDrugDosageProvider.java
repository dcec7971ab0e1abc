/*
 * Binds the row for glucose-lowering drug usage and dosage as a plain-text edit row, with view
 * type 16 and the shared edit layout. convert forces text input and sets the star, title, field
 * text and hint from FollowDiabetesDrugDosageItemBean. A non-empty stored value then overwrites
 * the field text and makes the field non-clickable. Since the stored value is written last, it
 * takes precedence over the bean's edit text.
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
import com.dalriza.record.bean.FollowDiabetesDrugDosageItemBean;

/**
 * 降糖药用法和用量
 **/
public class FollowDiabetesDrugDosageProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 16 to this provider.
        return 16;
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
        if (data instanceof FollowDiabetesDrugDosageItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.findView(R.id.record_provider_tv_title);
            TextView mEditText = helper.getView(R.id.record_provider_et_name);
            // Text input is set on every bind, because the shared edit layout also serves numeric
            // measurement rows.
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            FollowDiabetesDrugDosageItemBean mBeans = (FollowDiabetesDrugDosageItemBean) data;
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                mTvStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            // The bean's edit text fills the field as its text, and the hint comes separately from
            // getHintText.
            if (!TextUtils.isEmpty(mBeans.getEditText())) {
                mEditText.setText(mBeans.getEditText());
            }
            if (!TextUtils.isEmpty(mBeans.getHintText())) {
                mEditText.setHint(mBeans.getHintText());
            }
            // A null or empty stored value leaves the field showing the bean's edit text or what
            // was there before.
            if (data.getModuleValue() != null) {
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    mEditText.setText(String.valueOf(data.getModuleValue()));
                    // Only a non-empty stored value reaches this line, turning clicking off for
                    // the field.
                    mEditText.setClickable(false);
                }
            }

        }
    }
}
