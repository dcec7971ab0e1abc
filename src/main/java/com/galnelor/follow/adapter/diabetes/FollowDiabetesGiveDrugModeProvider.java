/*
 * Binds a free-text row for the mode of giving a drug, using the shared edit layout. The adapter
 * routes matching items here by view type. convert sets the star, title, text and hint from the
 * bean. It then lets a non-empty module value replace the text and turns off clicking on the
 * field. All view state is applied in convert, because holder creation does nothing.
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
import com.dalriza.record.bean.FollowDiabetesGiveDrugModeItemBean;

public class FollowDiabetesGiveDrugModeProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The adapter sends items with view type 19 to this provider, so no other provider on the
        // same adapter may use that number.
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // Only this bean class is bound; anything else leaves the row's views untouched.
        if (item instanceof FollowDiabetesGiveDrugModeItemBean) {
            TextView startText = helper.findView(R.id.record_provider_tv_start);
            TextView giveDrugModeText = helper.findView(R.id.record_provider_tv_title);
            TextView giveDrugModeValue = helper.getView(R.id.record_provider_et_name);
            // The input type is set to plain text on every bind, because the edit layout is shared
            // with other rows.
            giveDrugModeValue.setInputType(InputType.TYPE_CLASS_TEXT);

            FollowDiabetesGiveDrugModeItemBean data = ((FollowDiabetesGiveDrugModeItemBean) item);
            // INVISIBLE keeps the star's width in the row, whereas GONE would remove it.
            if (data.isShowStar()) {
                startText.setVisibility(View.VISIBLE);
            } else {
                startText.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                giveDrugModeText.setText(data.getTitle());
            }
            if (!TextUtils.isEmpty(data.getEditText())) {
                giveDrugModeValue.setText(data.getEditText());
            }
            if (!TextUtils.isEmpty(data.getHintText())) {
                giveDrugModeValue.setHint(data.getHintText());
            }
            // Because this step comes after editText, a stored value overwrites it: a module value
            // of "oral" shows "oral". The field is then made non-clickable.
            if (item.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                giveDrugModeValue.setText(String.valueOf(item.getModuleValue()));
                giveDrugModeValue.setClickable(false);
            }
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
    }

}
