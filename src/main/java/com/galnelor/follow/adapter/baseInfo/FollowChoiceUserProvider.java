/*
 * Renders the patient-selection row of the follow-up form: a star, a title, a selection text and
 * an optional avatar. convert acts only on FollowChoiceUserItemBean models. The avatar view
 * appears only when the bean carries a non-empty URL.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowChoiceUserItemBean;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * Shares follow_provider_choice_patient with the doctor-name, method and start/end time providers.
 */
public class FollowChoiceUserProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 2 to route FollowChoiceUserItemBean rows here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_choice_patient;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowChoiceUserItemBean){
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelectText = helper.findView(R.id.record_provider_tv_select);

            //强转实体类
            FollowChoiceUserItemBean followChoiceUserItemBean = (FollowChoiceUserItemBean) data;
            if (followChoiceUserItemBean.isShowStar()){
                tvStart.setVisibility(View.VISIBLE);
            }else{
                tvStart.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(followChoiceUserItemBean.getTitle())){
                tvTitle.setText(followChoiceUserItemBean.getTitle());
            }

            // Unlike the select text below, the hint is applied only when non-empty.
            if (!TextUtils.isEmpty(followChoiceUserItemBean.getHintText())){
                tvSelectText.setHint(followChoiceUserItemBean.getHintText());
            }

            // A non-empty URL makes the avatar visible and loads it with the default header image
            // as placeholder. An empty or null URL removes the view with GONE, so no empty frame
            // is left.
            if (!TextUtils.isEmpty(followChoiceUserItemBean.getAvatarUrl())){
                helper.setVisible(R.id.base_iv_patientAvator,true);
                //头像加载
                CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.base_iv_patientAvator),followChoiceUserItemBean.getAvatarUrl(),R.mipmap.base_ic_default_header);
            }else{
                //如果头像不存在则不显示对应的view
                helper.setGone(R.id.base_iv_patientAvator,true);
            }

            // Only null is skipped here, so an empty string does clear the shown text.
            if (followChoiceUserItemBean.getSelectText() != null){
                tvSelectText.setText(followChoiceUserItemBean.getSelectText());
            }

        }
    }
}
