/*
 * Binds the row for the morning insulin dose, using the shared edit layout with a unit label. The
 * adapter routes matching items here by view type. convert sets the star, title and unit, and
 * applies the bean's editText as a hint. The module value, handled last, sets the field text and
 * shows or hides the unit.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageMorningItemBean;

public class FollowDiabetesInsulinDosageMorningProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The adapter routes items of view type 22 to this provider, so the number must be unique
        // among its providers.
        return 22;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // The views are not changed for other bean classes.
        if (item instanceof FollowDiabetesInsulinDosageMorningItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView inputEditTitle = helper.getView(R.id.record_provider_tv_title);
            TextView inputValue = helper.findView(R.id.record_provider_et_name);
            TextView inputUnit = helper.getView(R.id.record_tv_unit);

            FollowDiabetesInsulinDosageMorningItemBean inputEditBt = ((FollowDiabetesInsulinDosageMorningItemBean) item);
            // Only the true case is handled; with false, the star stays as it was.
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
            // The bean's editText becomes the hint, not the field's value.
            if (!TextUtils.isEmpty(inputEditBt.getEditText())) {
                inputValue.setHint(inputEditBt.getEditText());
            }
            // A null value leaves the unit's visibility unchanged. A value whose string form is
            // empty hides the unit. A value such as 10 puts "10" in the field and shows the unit.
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
