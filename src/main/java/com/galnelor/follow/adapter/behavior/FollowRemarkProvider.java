/*
 * Binds a titled free-text remark row, routed here by view type 15 and drawn with the titled edit
 * layout. convert copies the star flag, title and hint from FollowRemarkItemBean. When a value is
 * set, it fills the field and writes the value's length against 120 into the counter view.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowRemarkItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 备注模板
 */
public class FollowRemarkProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        // This layout carries the counter view record_provider_tv_count that convert fills.
        return R.layout.follow_provider_filing_edit_has_title;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowRemarkItemBean) {
            TextView mTvStar = helper.findView(R.id.record_provider_tv_start);
            TextView mTitle = helper.findView(R.id.record_provider_tv_title);
            TextView mEditText = helper.findView(R.id.record_provider_et_name);
            TextView mCount = helper.findView(R.id.record_provider_tv_count);
            FollowRemarkItemBean mBeans = (FollowRemarkItemBean) data;
            // GONE takes the star out of the layout when the bean does not ask for it.
            if (mBeans.isShowStar()) {
                mTvStar.setVisibility(View.VISIBLE);
            } else {
                mTvStar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mBeans.getTitle())) {
                mTitle.setText(mBeans.getTitle());
            }
            if (!TextUtils.isEmpty(mBeans.getEditText())) {
                mEditText.setHint(mBeans.getEditText());
            }
            // A null value leaves both the field and the counter as an earlier binding left them.
            if (data.getModuleValue() != null) {
                mEditText.setText(String.valueOf(data.getModuleValue()));
                // The value is cast to String for its length, so a remark of "abc" shows
                // "(3/120)".
                mCount.setText("(" + ((String) data.getModuleValue()).length() + "/120" + ")");
            }
        }
    }
}
