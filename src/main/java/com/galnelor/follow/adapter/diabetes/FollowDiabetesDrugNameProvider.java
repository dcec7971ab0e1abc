/*
 * Binds one free-text row of a form list. The adapter picks this provider by its view type,
 * inflates the shared edit layout, and calls convert each time a drug-name bean is bound. convert
 * fills the required star, title, text and hint from the bean, then lets the item's module value,
 * when present, replace the text and turn off clicking. Nothing is prepared when a holder is
 * created, so every piece of view state is applied again on each bind.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesDrugNameItemBean;

public class FollowDiabetesDrugNameProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The adapter routes items whose view type is 15 to this provider, so the number must not
        // be reused by another provider registered on the same adapter.
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of any other class are left unbound, even if they report the same view type.
        if (item instanceof FollowDiabetesDrugNameItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView nameText = helper.findView(R.id.record_provider_tv_title);
            TextView inputEdit = helper.getView(R.id.record_provider_et_name);
            // The edit layout is shared with other rows, so the input type is set on each bind
            // instead of being taken from the layout.
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);

            FollowDiabetesDrugNameItemBean inputEditBt = ((FollowDiabetesDrugNameItemBean) item);
            // INVISIBLE keeps the star's space in the row, unlike GONE.
            if (inputEditBt.isShowStar()) {
                startText.setVisibility(View.VISIBLE);
            } else {
                startText.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(inputEditBt.getTitle())) {
                nameText.setText(inputEditBt.getTitle());
            }
            if (!TextUtils.isEmpty(inputEditBt.getEditText())) {
                inputEdit.setText(inputEditBt.getEditText());
            }
            if (!TextUtils.isEmpty(inputEditBt.getHintText())) {
                inputEdit.setHint(inputEditBt.getHintText());
            }
            // This runs after the editText step, so a stored value wins: a module value of Integer
            // 12 shows "12" instead of the bean's editText. String.valueOf on a non-null value
            // calls toString, so only a value whose toString is empty is skipped.
            if (item.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                inputEdit.setText(String.valueOf(item.getModuleValue()));
                inputEdit.setClickable(false);
            }
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
    }

}
