/*
 * Binds a numeric input row with a unit label, using the shared edit layout. The adapter routes
 * matching items here by view type. convert sets the star, title, a hint taken from the bean's
 * editText, and the unit text. When the item holds a module value, that value fills the field and
 * the unit view is made visible.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowDiabetesFastingBloodGlucoseItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

public class FollowDiabetesFastingBloodGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // View type 6 is the key the adapter uses to pick this provider, so it must not clash with
        // another provider on the same adapter.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof FollowDiabetesFastingBloodGlucoseItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView inputEditTitle = helper.findView(R.id.record_provider_tv_title);
            // No input type is set here, so the field keeps the input type its layout defines.
            TextView inputValue = helper.getView(R.id.record_provider_et_name);
            TextView inputUnit = helper.getView(R.id.record_tv_unit);

            FollowDiabetesFastingBloodGlucoseItemBean inputEditBt = ((FollowDiabetesFastingBloodGlucoseItemBean) item);
            if (inputEditBt.isShowStar()) {
                startText.setVisibility(View.VISIBLE);
            } else {
                startText.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(inputEditBt.getTitle())) {
                inputEditTitle.setText(inputEditBt.getTitle());
            }
            // The bean's editText is used as the hint, not as the field's text. Only the module
            // value below puts real text into the field.
            if (!TextUtils.isEmpty(inputEditBt.getEditText())) {
                inputValue.setHint(inputEditBt.getEditText());
            }
            //判断单位是否为null值，显示输入的单位
            if (!TextUtils.isEmpty(inputEditBt.getUnit())) {
                inputUnit.setText(inputEditBt.getUnit());
            }
            // When a value is stored, for example Double 5.6, the field shows "5.6" and the unit
            // view is made visible through the holder. When there is no value, this code leaves
            // the unit's visibility as it is.
            if (item.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                inputValue.setText(String.valueOf(item.getModuleValue()));
                helper.setVisible(R.id.record_tv_unit, true);
            }
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
    }

}
