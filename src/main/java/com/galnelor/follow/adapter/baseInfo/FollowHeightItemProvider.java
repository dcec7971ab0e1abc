/*
 * Renders the editable height row of the follow-up base-info form from a FollowHeightItemBean. It
 * copies the star flag, title, unit and hint, then shows the module value together with the unit,
 * or clears the field and hides the unit. FollowBmiProvider reads this bean at adapter position 7
 * and parses its module value as centimetres.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随访基础信息 身高 item
* */
public class FollowHeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // The multi-item adapter uses 8 to route FollowHeightItemBean rows here.
        return 8;
    }

    @Override
    public int getLayoutId() {
        // This is the same edit layout the weight-advice provider uses, so the view ids match.
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if ((data instanceof FollowHeightItemBean)){
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.getView(R.id.record_provider_tv_title);
            TextView tvEdit = helper.findView(R.id.record_provider_et_name);
            TextView tvUnit = helper.getView(R.id.record_tv_unit);

            FollowHeightItemBean heightItemBean = (FollowHeightItemBean) data;
            // Shows the star for required items and hides it otherwise.
            if (heightItemBean.isShowStar()){
                tvStart.setVisibility(View.VISIBLE);
            }else{
                tvStart.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(heightItemBean.getTitle())){
                tvTitle.setText(heightItemBean.getTitle());
            }

            // The unit text is set only when non-empty, but its visibility is decided below by the
            // value.
            if (!TextUtils.isEmpty(heightItemBean.getUnit())){
                tvUnit.setText(heightItemBean.getUnit());
            }

            if (!TextUtils.isEmpty(heightItemBean.getEditText())){
                tvEdit.setHint(heightItemBean.getEditText());
            }

            //数据解析
            if (data.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                tvEdit.setText(String.valueOf(data.getModuleValue()));
                tvUnit.setVisibility(View.VISIBLE);
            }else{
                tvEdit.setText("");
                tvUnit.setVisibility(View.GONE);
            }

        }
    }
}
