/*
 * Binds the row for the night insulin dose, using the shared edit layout with a unit label. The
 * adapter routes matching items here by view type. convert sets the star, title and unit, and uses
 * the bean's editText as the hint. The item's module value then fills the field and controls
 * whether the unit is visible, so that step must come after the others.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNightItemBean;

public class FollowDiabetesInsulinDosageNightProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type 24 selects this provider in the adapter and must not collide with another
        // provider's number.
        return 24;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Any bean of another class leaves the row unbound.
        if (item instanceof FollowDiabetesInsulinDosageNightItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView inputEditTitle = helper.getView(R.id.record_provider_tv_title);
            TextView inputValue = helper.findView(R.id.record_provider_et_name);
            TextView inputUnit = helper.getView(R.id.record_tv_unit);

            FollowDiabetesInsulinDosageNightItemBean inputEditBt = ((FollowDiabetesInsulinDosageNightItemBean) item);
            // There is no branch for false, so the star keeps its existing visibility then.
            if (inputEditBt.isShowStar()) {
                startText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(inputEditBt.getTitle())) {
                inputEditTitle.setText(inputEditBt.getTitle());
            }
            //判断单位是否为null值，显示输入的单位
            if (!TextUtils.isEmpty(inputEditBt.getUnit())) {
                inputUnit.setText(inputEditBt.getUnit());
            }
            // editText is placed as a hint, leaving the field's text to the module value below.
            if (!TextUtils.isEmpty(inputEditBt.getEditText())) {
                inputValue.setHint(inputEditBt.getEditText());
            }
            // There are three cases. A null value leaves the unit as it is. A value whose string
            // form is empty hides the unit with GONE. A value such as 6 shows "6" with the unit
            // made visible.
            if (item.getModuleValue() != null) {
                if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                    inputValue.setText(String.valueOf(item.getModuleValue()));
                    inputUnit.setVisibility(View.VISIBLE);
                } else {
                    inputUnit.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
    }

}
