/*
 * Renders the end-date row of the follow-up form from a FollowOverTimeItemBean. It copies the star
 * flag, title, hint and select text. A non-null module value then overrides the text with that
 * time, reformatted by MonthAndDayFormat.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowOverTimeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;

/**
 * 终止随访日期
 * */
public class FollowOverTimeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 6 to route FollowOverTimeItemBean rows here.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_choice_patient;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowOverTimeItemBean){
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelect = helper.findView(R.id.record_provider_tv_select);

            //实体类强转
            FollowOverTimeItemBean overTimeItemBean = (FollowOverTimeItemBean) data;
            if (overTimeItemBean.isShowStar()){
                tvStart.setVisibility(View.VISIBLE);
            }else{
                tvStart.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(overTimeItemBean.getTitle())){
                tvTitle.setText(overTimeItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(overTimeItemBean.getHintText())){
                tvSelect.setHint(overTimeItemBean.getHintText());
            }

            // This select text is only a default, because a stored time set below replaces it.
            if (!TextUtils.isEmpty(overTimeItemBean.getSelectText())){
                tvSelect.setText(overTimeItemBean.getSelectText());
            }

            // The pattern is a year-month-day hour:minute form, the same one the classify list
            // uses for its times.
            if (data.getModuleValue() != null){
                tvSelect.setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(data.getModuleValue()), "yyyy年MM月dd日 HH:mm"));
            }
        }
    }
}
