/*
 * Binds the dorsal artery row as a choice row with view type 3 and the choice layout. convert sets
 * the star, title and hint from FollowDiabetesDorsalArteryStatusItemBean. It then resets the
 * select text to the bean's preset text or to empty, and a stored status code replaces it with its
 * DorsalArteryStatus label. Because the select text is set on every bind before the lookup, an
 * earlier row's choice does not carry over into a recycled holder.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesDorsalArteryStatusItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.DorsalArteryStatus;

/**
 * 足背动脉
 **/
public class FollowDiabetesDorsalArteryStatusProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // The adapter sends items whose type resolves to 3 to this provider.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesDorsalArteryStatusItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.findView(R.id.record_provider_tv_title);
            TextView selectText = helper.findView(R.id.record_provider_tv_select);
            FollowDiabetesDorsalArteryStatusItemBean mBeans = (FollowDiabetesDorsalArteryStatusItemBean) data;
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the star but keeps its space in the layout.
                mTvStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getHintText())) {
                selectText.setHint(mBeans.getHintText());
            }
            if (!TextUtils.isEmpty(mBeans.getSelectText())) {
                selectText.setText(mBeans.getSelectText());
            } else {
                // Clearing in this branch drops text left by an earlier row, so the hint can show
                // when nothing else is set.
                selectText.setText("");
            }
            // The value is a status code shown through DorsalArteryStatus.getTransferCN. A null or
            // empty value keeps the preset select text, or the hint when there is none.
            if (data.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {

                selectText.setText(DorsalArteryStatus.getTransferCN(String.valueOf(data.getModuleValue())));
            }
        }
    }
}
