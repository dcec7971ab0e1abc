/*
 * Renders the ID-card row of the follow-up base-info form as a tappable selection line. When the
 * bound model is a FollowIdCardItemBean, convert copies its star flag, title, hint and select
 * text. A non-null module value then replaces the displayed text, so the stored value takes
 * priority over the bean's select text.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowIdCardItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随访基础信息 身份证 item
 * */
public class FollowChoiceIdCardProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 3 to route FollowIdCardItemBean rows here.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if ((data instanceof FollowIdCardItemBean)){
            TextView tvStar = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvHint = helper.findView(R.id.record_provider_tv_select);

            //身份证对象
            FollowIdCardItemBean idCardItemBean = (FollowIdCardItemBean) data;
            // GONE removes the star entirely for optional rows.
            if (idCardItemBean.isShowStar()){
                tvStar.setVisibility(View.VISIBLE);
            }else{
                tvStar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(idCardItemBean.getTitle())){
                tvTitle.setText(idCardItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(idCardItemBean.getHintText())){
                tvHint.setHint(idCardItemBean.getHintText());
            }
            if (!TextUtils.isEmpty(idCardItemBean.getSelectText())){
                tvHint.setText(idCardItemBean.getSelectText());
            }
            // This check runs after the select text is applied, so a non-null module value always
            // wins. Its String.valueOf form is shown as is.
            if (data.getModuleValue() != null){
                tvHint.setText(String.valueOf(data.getModuleValue()));
            }
        }
    }
}
