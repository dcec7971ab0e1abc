/*
 * Binds the follow-up method row as a choice row, with view type 13 and the choice layout. convert
 * sets the title and hint, then resets the select text to the bean's preset text or to empty. When
 * a stored code exists, it replaces that text with the label from FollowClasStatus.getTransferCN.
 * Doing the reset first means the select view is set on every bind, whatever an earlier row put
 * there.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowThisKindsItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.FollowClasStatus;

/**
 * 此次随诊方式
 **/
public class FollowThisKindsProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return 13;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowThisKindsItemBean) {
            // No star is touched here, so the star view keeps the visibility the layout gives it.
            TextView selectTv = helper.findView(R.id.record_provider_tv_select);
            FollowThisKindsItemBean mBeans = (FollowThisKindsItemBean) data;
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getHintText())) {
                selectTv.setHint(mBeans.getHintText());
            }
            // Setting the text in both branches wipes text left by an earlier binding of this
            // holder.
            if (!TextUtils.isEmpty(mBeans.getSelectText())) {
                selectTv.setText(mBeans.getSelectText());
            } else {
                selectTv.setText("");
            }
            // The stored value is a code shown through FollowClasStatus.getTransferCN. A null or
            // empty value keeps the preset select text, or the hint when there is none.
            if (data.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                selectTv.setText(FollowClasStatus.getTransferCN(String.valueOf(data.getModuleValue())));
            }
        }
    }
}
