/*
 * Renders one editable text row for a weight-type entry of the multi-type follow-up form. convert
 * fills a row only when the bound model is a FollowAdviseWeightItemBean, and any other model
 * leaves the row untouched. It copies the star flag, title, unit and hint from the bean, then
 * shows the module value as the field text, showing or hiding the unit to match.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowAdviseWeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随访饮食体重 item
* */
public class FollowAdviceWeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * The multi-item adapter uses 10 to pick this provider, so it must equal the item type of the
     * beans it should render.
     */
    @Override
    public int getItemViewType() {
        return 10;
    }

    @Override
    public int getLayoutId() {
        // The same edit layout is used by the height provider, so the view ids below are shared
        // with it.
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowAdviseWeightItemBean){
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.getView(R.id.record_provider_tv_title);
            TextView editText = helper.findView(R.id.record_provider_et_name);
            TextView tvUnit = helper.getView(R.id.record_tv_unit);

            FollowAdviseWeightItemBean weightItemBean = (FollowAdviseWeightItemBean) data;
            // Shows the star for required items and hides it otherwise.
            if (weightItemBean.isShowStar()){
                tvStart.setVisibility(View.VISIBLE);
            }else{
                tvStart.setVisibility(View.GONE);
            }

            // The title, unit and hint are set only when non-empty, so an empty value keeps
            // whatever the view already shows.
            if (!TextUtils.isEmpty(weightItemBean.getTitle())){
                tvTitle.setText(weightItemBean.getTitle());
            }

            if (!TextUtils.isEmpty(weightItemBean.getUnit())){
                tvUnit.setText(weightItemBean.getUnit());
            }

            if (!TextUtils.isEmpty(weightItemBean.getEditText())){
                editText.setHint(weightItemBean.getEditText());
            }

            // A null value clears the text and leaves the unit as it is. A non-empty value fills the field
            // and shows the unit, and an empty one hides the unit.
            if (data.getModuleValue() != null){
                // String.valueOf on a non-null value is empty only when its text form is empty, as
                // with an empty String.
                if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                    editText.setText(String.valueOf(data.getModuleValue()));
                    tvUnit.setVisibility(View.VISIBLE);
                }else{
                    tvUnit.setVisibility(View.GONE);
                }
            }else{
                editText.setText("");
            }
        }
    }
}
