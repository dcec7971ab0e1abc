/*
 * Renders the resident-doctor row of the follow-up form from a FollowDoctorNameItemBean. Besides
 * copying the star flag, title and hint, it shows the bean's select text when that is non-empty.
 * It falls back to the model's module value only when the select text is missing.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDoctorNameItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随访填写资料 住院医生item
* */
public class FollowDoctorNameProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 1 to route FollowDoctorNameItemBean rows here.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_choice_patient;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDoctorNameItemBean){
            TextView tvstart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelect = helper.findView(R.id.record_provider_tv_select);

            //实体类强转
            FollowDoctorNameItemBean doctorNameItemBean = (FollowDoctorNameItemBean) data;
            if (doctorNameItemBean.isShowStar()){
                tvstart.setVisibility(View.VISIBLE);
            }else{
                tvstart.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(doctorNameItemBean.getTitle())){
                tvTitle.setText(doctorNameItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(doctorNameItemBean.getHintText())){
                tvSelect.setHint(doctorNameItemBean.getHintText());
            }

            // The priority is reversed compared with the ID-card provider: select text first,
            // module value second.
            if (!TextUtils.isEmpty(doctorNameItemBean.getSelectText())){
                tvSelect.setText(doctorNameItemBean.getSelectText());
            } else if (data.getModuleValue() != null && !TextUtils.isEmpty((String) data.getModuleValue())){
                tvSelect.setText((String) data.getModuleValue());
            }
        }
    }
}
