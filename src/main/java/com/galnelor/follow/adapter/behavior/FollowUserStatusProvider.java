/*
 * Binds the patient-status row of a follow-up visit as a choice row with view type 14. convert
 * sets the star, title and hint from FollowUserStatusItemBean. It then shows the stored status
 * code as the label HealthStatus.getTransferCN gives, or clears the text. Unlike the follow-up
 * method row, no preset select text is read, so the stored value alone decides what is shown.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowUserStatusItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.HealthStatus;

/**
 * 此次随访病人状态
 **/
public class FollowUserStatusProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return 14;
    }

    @Override
    public int getLayoutId() {
        // This uses the same choice layout as the follow-up method row, so both look up the same
        // view ids.
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowUserStatusItemBean) {
            TextView selectText = helper.findView(R.id.record_provider_tv_select);
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            FollowUserStatusItemBean mBeans = (FollowUserStatusItemBean) data;
            // GONE takes the star out of the layout when the bean does not ask for it.
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                mTvStar.setVisibility(View.GONE);
            }
            // An empty title or hint leaves the view's current text rather than clearing it.
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getHintText())) {
                selectText.setHint(mBeans.getHintText());
            }
            // The stored value is a status code shown through HealthStatus.getTransferCN. A null
            // or empty value clears the text.
            if (data.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {

                // String.valueOf turns a non-String code, such as an Integer, into the text the
                // lookup takes.
                selectText.setText(HealthStatus.getTransferCN(String.valueOf(data.getModuleValue())));
            } else {
                selectText.setText("");
            }
        }
    }
}
