/*
 * Renders the start-date row of the follow-up form from a FollowStartTimeItemBean. It follows the
 * same steps as the end-date provider: it copies the star flag, title, hint and select text, then
 * replaces the text with the formatted module value when one is present.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowStartTimeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DynamicTimeFormat;

/**
 * Uses the shared choice layout, so its view ids match the doctor-name, method and end-date rows.
 */
public class FollowStartTimeProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 5 to route FollowStartTimeItemBean rows here.
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_choice_patient;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if(data instanceof FollowStartTimeItemBean){
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelect = helper.findView(R.id.record_provider_tv_select);

            //实体类强转
            FollowStartTimeItemBean startTimeItemBean = (FollowStartTimeItemBean) data;
            if (startTimeItemBean.isShowStar()){
                tvStart.setVisibility(View.VISIBLE);
            }else{
                tvStart.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(startTimeItemBean.getTitle())){
                tvTitle.setText(startTimeItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(startTimeItemBean.getHintText())){
                tvSelect.setHint(startTimeItemBean.getHintText());
            }

            // This select text is only a default, because a stored time set below replaces it.
            if (!TextUtils.isEmpty(startTimeItemBean.getSelectText())){
                tvSelect.setText(startTimeItemBean.getSelectText());
            }

            // The module value is converted with String.valueOf and formatted by MonthAndDayFormat
            // using the year-month-day hour:minute pattern.
            if (data.getModuleValue() != null){
                tvSelect.setText(DynamicTimeFormat.MonthAndDayFormat(String.valueOf(data.getModuleValue()), "yyyy年MM月dd日 HH:mm"));
            }

        }
    }
}
