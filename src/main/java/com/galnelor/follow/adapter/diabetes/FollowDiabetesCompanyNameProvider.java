/*
 * Binds the company-name row as a plain-text edit row, with view type 17 and the shared edit
 * layout. convert forces text input, then sets the star, title, field text and hint from
 * FollowDiabetesCompanyNameItemBean. A non-empty stored value then overwrites the field text and
 * makes the field non-clickable. The order matters: the bean's edit text is written first and the
 * stored value last, so the stored value wins whenever both exist.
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
import com.dalriza.record.bean.FollowDiabetesCompanyNameItemBean;

/**
 * 单位名称
 **/
public class FollowDiabetesCompanyNameProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 17 to this provider.
        return 17;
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
        if (data instanceof FollowDiabetesCompanyNameItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.findView(R.id.record_provider_tv_title);
            TextView mEditText = helper.getView(R.id.record_provider_et_name);
            // Plain text input is set on every bind, because the same edit layout also serves the
            // measurement rows.
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            FollowDiabetesCompanyNameItemBean mBeans = (FollowDiabetesCompanyNameItemBean) data;
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the star but keeps its space in the layout.
                mTvStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getEditText())) {
                // The bean's edit text goes into the field as its text, not its hint. Any stored
                // value set below replaces it.
                mEditText.setText(mBeans.getEditText());
            }
            if (!TextUtils.isEmpty(mBeans.getHintText())) {
                // The hint comes from getHintText here, not from getEditText as in the measurement
                // rows.
                mEditText.setHint(mBeans.getHintText());
            }
            // Once a non-empty value is shown, the field is made non-clickable; otherwise clicking
            // is turned back on for a recycled holder.
            mEditText.setClickable(true);
            if (data.getModuleValue() != null) {
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                    mEditText.setText(String.valueOf(data.getModuleValue()));
                    mEditText.setClickable(false);
                }
            }

        }
    }
}
