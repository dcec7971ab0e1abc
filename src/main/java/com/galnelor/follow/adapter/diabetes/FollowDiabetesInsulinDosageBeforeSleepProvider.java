/*
 * Binds the row for the insulin dose before sleep, using the shared edit layout with a unit label.
 * The adapter routes matching items here by view type. convert sets the star, title and unit, and
 * shows the bean's editText as a hint. The stored module value then fills the field and decides
 * whether the unit is shown.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageBeforeSleepItemBean;

public class FollowDiabetesInsulinDosageBeforeSleepProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type 25 is the adapter's key for this provider and must not be reused by another
        // provider on the same adapter.
        return 25;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Rows whose bean is not this class are left as they are.
        if (item instanceof FollowDiabetesInsulinDosageBeforeSleepItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView inputEditTitle = helper.getView(R.id.record_provider_tv_title);
            TextView inputValue = helper.findView(R.id.record_provider_et_name);
            TextView inputUnit = helper.getView(R.id.record_tv_unit);

            FollowDiabetesInsulinDosageBeforeSleepItemBean inputEditBt = ((FollowDiabetesInsulinDosageBeforeSleepItemBean) item);
            // Only the visible state is set. A false isShowStar does not change the star's current
            // visibility.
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
            // editText is shown as a hint, so the field itself stays empty until a module value is
            // bound.
            if (!TextUtils.isEmpty(inputEditBt.getEditText())) {
                inputValue.setHint(inputEditBt.getEditText());
            }
            // If the value is null, the unit is not touched. If its string form is empty, the unit
            // is hidden with GONE. Otherwise, for example with 8, the field reads "8" and the unit
            // becomes visible.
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
