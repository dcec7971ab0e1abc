/*
 * Renders the follow-up method row of the base-info form from a FollowMethodItemBean. It copies
 * the star flag, title, hint and select text. A non-null, non-empty module value then replaces the
 * text with the label FollowType.getTransferCN gives for that code, the same translation the
 * classify list uses for its type column.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowMethodItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.FollowType;

/**
 * 随访基础信息随访方式 item
 * */
public class FollowMehtodProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 4 to route FollowMethodItemBean rows here.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_choice_patient;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if ((data instanceof FollowMethodItemBean)){
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            TextView tvSelect = helper.findView(R.id.record_provider_tv_select);

            //实体类转换
            FollowMethodItemBean followMethodItemBean = (FollowMethodItemBean) data;
            if (followMethodItemBean.isShowStar()){
                tvStart.setVisibility(View.VISIBLE);
            }else{
                tvStart.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(followMethodItemBean.getTitle())){
                tvTitle.setText(followMethodItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(followMethodItemBean.getHintText())){
                tvSelect.setHint(followMethodItemBean.getHintText());
            }

            // This select text is only a default, because a stored method code set below replaces
            // it.
            if (!TextUtils.isEmpty(followMethodItemBean.getSelectText())){
                tvSelect.setText(followMethodItemBean.getSelectText());
            }

            if (data.getModuleValue() != null){
                // The value is read through String.valueOf, so a non-String code is shown by its
                // text form before translation.
                String type = String.valueOf(data.getModuleValue());
                if (!TextUtils.isEmpty(type)){
                    tvSelect.setText(FollowType.getTransferCN(type));
                }
            }
        }
    }
}
